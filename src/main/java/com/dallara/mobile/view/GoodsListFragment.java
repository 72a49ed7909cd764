package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallara.mobile.data.Goods;
import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.data.GoodsList;
import com.dallara.mobile.data.UserData;
import com.dallara.mobile.service.AdService;

import java.util.List;

import unnamed.DataRepository;
import unnamed.JsonParser;
import unnamed.ResultCallback;
import unnamed.UserManager;

/**
 * The goods of one category, page by page; a goods row trades gold for the goods and shows the
 * redeem code, or offers a reward video when the gold is short.
 */
public class GoodsListFragment extends ListFragment<Goods> {

  /**
   * Used when the fragment is recreated; it then has neither the category nor the goods from the
   * other constructor.
   */
  public GoodsListFragment() {
  }

  public GoodsListFragment(String categoryId, List<Goods> goods) {
    super(categoryId, 20, goods);
  }

  /**
   * @param goods the category's first page when it came with the categories, else null
   */
  public static GoodsListFragment newInstance(String categoryId, int itemLayoutId, List goods) {
    GoodsListFragment fragment = new GoodsListFragment(categoryId, goods);
    // Set after construction, so newInstance is the way to pick the row layout.
    fragment.itemLayoutId = itemLayoutId;
    return fragment;
  }

  @Override
  public String getPageName() {
    return "goods-list";
  }

  @Override
  public void loadData(String category, int page, int pageSize, LoadCallback<Goods> callback) {
    // category must be a decimal number; Long.parseLong throws NumberFormatException otherwise,
    // null included.
    DataRepository.getInstance().getGoods(Long.parseLong(category), page, pageSize,
        new ResultCallback<GoodsList>() {
          @Override
          public void onSuccess(GoodsList goodsList) {
            // true with no message marks a successful page.
            callback.onResult(page, pageSize, true, null, goodsList.getGoods());
          }

          @Override
          public void onError(Throwable throwable) {
            // The message can be null for an exception that carries none.
            callback.onResult(page, pageSize, false, throwable.getMessage(), null);
          }
        });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Variable id 1 exposes this fragment to the goods rows.
    adapter.setVariable(1, this);
  }

  /** Exchanges when the user's gold covers the price, else offers a reward video for gold. */
  public void exchangeOrPromptAd(Goods goods) {
    UserData userData = UserManager.getInstance().getUserData();
    // Missing user data counts as no gold and leads to the ad or shortage path.
    Long gold = (userData == null) ? null : userData.getUserInfo().getGold();
    // Equal gold is enough: 100 gold buys goods priced 100.
    if ((gold != null) && (gold >= goods.getPrice())) {
      exchangeGoods(goods);
    } else if (!AdService.getInstance().isEnabled()) {
      showAdDialog("金币不足");
    } else {
      CommonAdDialogFragment dialog = new CommonAdDialogFragment();
      dialog.setMessage("金币不足，观看视频可以领取金币");
      // Lets the user back out of the offer.
      dialog.dismissible = true;
      dialog.confirmListener = view -> {
        // The dialog must close itself, because clickConfirm skips dismiss when a confirm listener
        // is set.
        dialog.dismiss();
        // The cast assumes the host is a BaseActivity; getActivity() is read when the button is
        // pressed.
        AdService.getInstance().loadRewardVideo((BaseActivity) getActivity(), true,
            new ResultCallback<Long>() {
              @Override
              public void onSuccess(Long result) {
              }

              @Override
              public void onError(Throwable error) {
                // The fragment may be detached by the time the load fails, so the toast is shown
                // only while attached.
                if (getActivity() != null) {
                  showToast(error.getMessage());
                }
              }
            });
      };
      dialog.show(getActivity().getSupportFragmentManager(), "goods-fragment");
    }
  }

  public void showImage(Goods goods) {
    ImageDialogFragment dialog = new ImageDialogFragment();
    dialog.imageUrl = goods.getImg();
    dialog.show(getActivity().getSupportFragmentManager(), "goods-image");
  }

  /** Trades gold for the goods on the server, then shows the redeem code. */
  public void exchangeGoods(Goods goods) {
    DataRepository.getInstance().exchangeGoods(goods.getGid(),
        new ResultCallback<GoodsExchangeResult>() {
          @Override
          public void onSuccess(GoodsExchangeResult result) {
            // The gold shown elsewhere comes from the user data.
            UserManager.getInstance().refreshUserData(null);
            // The refresh comes first so it still runs when the fragment is detached; only the
            // screen change needs the activity.
            if (getActivity() == null) {
              return;
            }
            JsonParser parser = new JsonParser();
            Intent intent = new Intent(getActivity(), CodeActivity.class);
            // goods is the one passed in, held by this callback, so the code page shows what was
            // exchanged.
            intent.putExtra(CodeActivity.EXTRA_GOODS, parser.toJson(goods));
            intent.putExtra(CodeActivity.EXTRA_GOODS_EXCHANGE_RESULT, parser.toJson(result));
            startActivity(intent);
          }

          @Override
          public void onError(Throwable throwable) {
            // Only toast while still attached.
            if (getActivity() != null) {
              showToast("兑换失败：" + throwable.getMessage());
            }
          }
        });
  }
}
