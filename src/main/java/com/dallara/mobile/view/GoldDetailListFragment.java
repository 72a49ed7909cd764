/*
 * Paged list of the user's gold log in item_gold_detail rows, with the pages fetched from
 * UserManager.
 */
package com.dallara.mobile.view;

import com.dallara.mobile.R;
import com.dallara.mobile.data.GoldDetail;

import unnamed.UserManager;

/**
 * The gold log, newest first, in item_gold_detail rows.
 */
public class GoldDetailListFragment extends ListFragment<GoldDetail> {

  public GoldDetailListFragment() {
    // The row layout is fixed in the constructor, so it is set even when the system recreates this
    // fragment.
    itemLayoutId = R.layout.item_gold_detail;
  }

  @Override
  public String getPageName() {
    return "gold-detail";
  }

  @Override
  public void loadData(String category, int page, int pageSize, LoadCallback<GoldDetail> callback) {
    // The category argument is unused. The page and size go to UserManager, and the result comes
    // back through pageCallback.
    UserManager.getInstance().getGoldDetail(page, pageSize, pageCallback(page, pageSize, callback));
  }
}
