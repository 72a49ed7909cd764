/*
 * Shows the result of a goods exchange. The goods and the exchange result arrive as JSON strings
 * in the intent extras and are parsed and bound to the layout together with the current user's
 * customer info. The two copy methods put a wxno value or the exchange code on the clipboard under
 * their own labels and confirm with a toast.
 */
package com.dallara.mobile.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.data.Goods;
import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.databinding.ActivityCodeBinding;

import unnamed.JsonParser;
import unnamed.UserManager;

public class CodeActivity extends BaseActivity {
  public static final String EXTRA_GOODS = "goods";
  public static final String EXTRA_GOODS_EXCHANGE_RESULT = "goodsExchangeResult";
  public ActivityCodeBinding binding;

  public void copyWechatId(String wxno) {
    android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(
        android.content.Context.CLIPBOARD_SERVICE);
    android.content.ClipData clipData = android.content.ClipData.newPlainText("wx", wxno);
    cm.setPrimaryClip(clipData);
    showToast("已经复制微信号");
  }

  public void copyExchangeCode(String code) {
    android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(
        android.content.Context.CLIPBOARD_SERVICE);
    android.content.ClipData clipData = android.content.ClipData.newPlainText("code", code);
    cm.setPrimaryClip(clipData);
    showToast("已经复制兑换码");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_code);
    // Starters must put both objects as JSON text under EXTRA_GOODS and
    // EXTRA_GOODS_EXCHANGE_RESULT.
    String goodsString = getIntent().getStringExtra(EXTRA_GOODS);
    Goods goods = new JsonParser().fromJson(goodsString, Goods.class);
    String exchangeResultString = getIntent().getStringExtra(EXTRA_GOODS_EXCHANGE_RESULT);
    GoodsExchangeResult goodsExchangeResult = new JsonParser().fromJson(exchangeResultString, GoodsExchangeResult.class);
    binding.setGoods(goods);
    binding.setExchangeResult(goodsExchangeResult);
    // User data must already be loaded, since its customer info is read directly.
    binding.setCustomerInfo(UserManager.getInstance().getUserData().getCustomerInfo());
    binding.setActivity(this);
  }
}
