package com.dallara.mobile.widget;

/**
 * State of the row at the end of a paged list (item_load_indicator): whether the next page is
 * loading, and the line shown.
 */
public class LoadIndicator {

  public enum LoadStatus {
    idle, loading, noMore, error
  }

  /**
   * Starts idle with an empty line until the first load sets it.
   */
  private LoadStatus status = LoadStatus.idle;
  private String text = "";

  public LoadStatus getStatus() {
    return status;
  }

  public String getText() {
    return text;
  }

  public void setStatus(LoadStatus status, String text) {
    this.status = status;
    this.text = text;
  }
}
