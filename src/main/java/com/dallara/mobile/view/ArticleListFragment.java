/*
 * Article feed built on the ad list. Pages are served from a list given at creation while it
 * covers the whole page, and otherwise come from the article API. A click either opens the article
 * in the web view screen or, for action 2 while ads are on, first shows a confirm dialog and then
 * a reward video. When the web view result carries the reward flag, a reward is requested for that
 * article id. onViewArticle posts a positive reward on the event bus and raises that article's
 * shown view count in place.
 */
package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallara.mobile.data.Article;
import com.dallara.mobile.data.ArticleList;
import com.dallara.mobile.event.EventReward;
import com.dallara.mobile.service.AdService;
import com.dallara.mobile.service.RewardService;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticleApi;
import unnamed.ArticleRewardCallback;
import unnamed.LogUtil;
import unnamed.RequestCodes;
import unnamed.ResultCallback;
import unnamed.RewardVideoCallback;
import unnamed.RxBus;

public class ArticleListFragment extends AdListFragment<Article> {
  public List<Article> articles;

  public ArticleListFragment(String category, int pageSize, List<Article> data) {
    // The base gets no data; the given articles stay here and loadData serves them page by page.
    super(category, pageSize, null);
    this.articles = data;
  }

  public ArticleListFragment() { }

  public static ArticleListFragment newInstance(String category, int pageSize, List<Article> data) {
    return new ArticleListFragment(category, pageSize, data);
  }

  @Override
  public String getPageName() {
    return "article-list";
  }

  @Override
  public boolean shouldLoadNow() {
    return true;
  }

  @Override
  public void loadData(String category, int page, int pageSize, LoadCallback<Article> callback) {
    // The local list is used only when it covers the whole page: with pageSize 10 and 25 articles,
    // pages 1 and 2 slice indexes 0–9 and 10–19, while page 3 would need 30 and goes to the API.
    // The slice is copied, so onDataLoaded's ad inserts never write into articles.
    if ((articles != null) && (page * pageSize <= articles.size())) {
      callback.onResult(page, pageSize, true, null, new ArrayList<>(articles
          .subList((page - 1) * pageSize, page * pageSize)
      ));
      return;
    }
    ArticleApi.getInstance()
        .loadArticles(Long.parseLong(category), page, pageSize, new ResultCallback<ArticleList>() {
          @Override
          public void onSuccess(ArticleList articles) {
            callback.onResult(page, pageSize, true, null, articles.getArticles());
          }

          @Override
          public void onError(Throwable throwable) {
            // Failures report a false flag, the error message and no list.
            callback.onResult(page, pageSize, false, throwable.getMessage(), null);
          }
        });
  }

  public void openArticleWebView(final Article article) {
    // The id is sent as a string, the same form onActivityResult later reads back under
    // EXTRA_BUSI_ID.
    Intent intent = new Intent(getContext(), WebViewActivity.class);
    intent.putExtra(WebViewActivity.EXTRA_URL, article.getTargetUrl());
    intent.putExtra(WebViewActivity.EXTRA_TITLE, article.getAname());
    intent.putExtra(WebViewActivity.EXTRA_TIME, article.getRewardTimeMs());
    intent.putExtra(WebViewActivity.EXTRA_BUSI_ID, String.valueOf(article.getAid()));
    startActivityForResult(intent, RequestCodes.WEB_PAGE);
  }

  public void onArticleClick(final Article article) {
    // Action 1, or ads switched off, opens directly; action 2 asks first and then plays a reward
    // video; any other value only shows an error dialog.
    if (!AdService.getInstance().isEnabled() || (article.getAction() == 1)) {
      openArticleWebView(article);
    } else if (article.getAction() == 2) {
      CommonAdDialogFragment dialog = new CommonAdDialogFragment();
      dialog.setMessage("查看攻略前需要观看视频");
      dialog.dismissible = true;
      dialog.confirmListener = view -> {
        dialog.dismiss();
        AdService.getInstance()
            .loadRewardVideo((BaseActivity) getActivity(), false, new RewardVideoCallback(this, article));
      };
      dialog.show(getActivity().getSupportFragmentManager(), "article-fragment");
    } else {
      showAdDialog("bad action: " + article.getAction());
    }
  }

  private void addViewCount(String busiId) {
    try {
      // A null or empty id leaves the list untouched.
      if (TextUtils.isEmpty(busiId)) {
        return;
      }
      for (int i = 0; i < adapter.getItemCount(); i++) {
        // Ad placeholders share the rows and are not articles.
        Object item = adapter.getItem(i);
        if ((item instanceof Article) && busiId.equals(String.valueOf(((Article) item).getAid()))) {
          Article article = (Article) item;
          // A null count is treated as 0, so the first view sets 1.
          article.setViewNum((article.getViewNum() != null) ? article.getViewNum() + 1 : 1);
          adapter.notifyItemChanged(i);
          return;
        }
      }
    } catch (Exception e) {
      // Any exception during the scan is only logged.
      LogUtil.error("addViewCount:" + busiId + ", failed:" + e.getMessage());
    }
  }

  public void onViewArticle(String busiId, Long reward) {
    LogUtil.info("onViewArticle--->" + reward);
    // reward is unboxed here, so it must not be null; zero or negative rewards post nothing but
    // still count the view.
    if (reward > 0) {
      RxBus.getInstance()
          .post(new EventReward(reward));
    }
    addViewCount(busiId);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    adapter.setVariable(1, this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Only web-page results are handled. A missing result intent is logged and dropped, and a
    // reward is requested only when the page set its reward flag.
    if (requestCode == RequestCodes.WEB_PAGE) {
      if (data == null) {
        LogUtil.error("data is null !! requestCode=" + requestCode);
        return;
      }
      boolean done = data.getBooleanExtra(WebViewActivity.EXTRA_REWARD, false);
      String busiId = data.getStringExtra(WebViewActivity.EXTRA_BUSI_ID);
      if (done) {
        RewardService.getInstance()
            .requestArticleReward(busiId, new ArticleRewardCallback(this, busiId));
      }
    }
  }
}
