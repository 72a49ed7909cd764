package com.dallara.mobile.view;

import com.dallara.mobile.R;
import com.dallara.mobile.data.GoldDetail;

import java.util.List;

import unnamed.ResultCallback;
import unnamed.UserManager;

/**
 * The gold log, newest first, in item_gold_detail rows.
 */
public class GoldDetailListFragment extends ListFragment<GoldDetail> {

  public GoldDetailListFragment() {
    itemLayoutId = R.layout.item_gold_detail;
  }

  @Override
  public String getPageName() {
    return "gold-detail";
  }

  @Override
  public void loadData(String category, int page, int pageSize, LoadCallback<GoldDetail> callback) {
    UserManager.getInstance().getGoldDetail(page, pageSize, new ResultCallback<List<GoldDetail>>() {
      @Override
      public void onSuccess(List<GoldDetail> list) {
        callback.onResult(page, pageSize, true, null, list);
      }

      @Override
      public void onError(Throwable throwable) {
        callback.onResult(page, pageSize, false, throwable.getMessage(), null);
      }
    });
  }
}
