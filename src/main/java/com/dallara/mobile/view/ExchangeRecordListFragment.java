package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallara.mobile.R;
import com.dallara.mobile.data.GoodsExchangeResult;

import unnamed.DataRepository;
import unnamed.JsonParser;

/**
 * The user's exchanges, newest first (item_exchange_record); a row opens its redeem code.
 */
public class ExchangeRecordListFragment extends ListFragment<GoodsExchangeResult> {

  public ExchangeRecordListFragment() {
    itemLayoutId = R.layout.item_exchange_record;
  }

  @Override
  public String getPageName() {
    return "exchange-record";
  }

  @Override
  public void loadData(String category, int page, int pageSize, LoadCallback<GoodsExchangeResult> callback) {
    // category is ignored because the records belong to the user, not to a category.
    DataRepository.getInstance().getExchangeRecords(page, pageSize, pageCallback(page, pageSize, callback));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Variable id 1 exposes this fragment to the record rows.
    adapter.setVariable(1, this);
  }

  /** Shows the record's redeem code again; the record also carries the goods' id, name and image. */
  public void handleAction(GoodsExchangeResult result) {
    // One JSON string fills both extras, since the record carries the goods' fields too.
    String json = new JsonParser().toJson(result);
    Intent intent = new Intent(getActivity(), CodeActivity.class);
    intent.putExtra(CodeActivity.EXTRA_GOODS, json);
    intent.putExtra(CodeActivity.EXTRA_GOODS_EXCHANGE_RESULT, json);
    startActivity(intent);
  }
}
