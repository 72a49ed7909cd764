package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dallara.mobile.data.AdItem;
import com.dallara.mobile.data.Article;
import com.dallara.mobile.view.AccountTestSupport.HostActivity;
import com.dallara.mobile.widget.LoadIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.RewardVideoCallback;

@RunWith(RobolectricTestRunner.class)
public class ArticleListFragmentTest {

  private AccountTestSupport support;
  private HostActivity host;

  @Before
  public void setUp() throws Exception {
    // The user data brings the ad config (ads enabled).
    support = new AccountTestSupport();
    // setup() takes the activity through create, start and resume, so fragments can be committed
    // to it at once.
    host = Robolectric.buildActivity(HostActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    support.stop();
  }

  /**
   * Makes count articles with aids 100, 101, and so on, and action 1, the kind that opens its
   * target page directly on click.
   */
  private static List<Article> articles(int count) {
    List<Article> list = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      Article article = new Article();
      article.setAid(100L + i);
      article.setAname("article " + i);
      article.setAction(1);
      article.setTargetUrl("http://127.0.0.1/page/" + i);
      list.add(article);
    }
    return list;
  }

  private ArticleListFragment show(ArticleListFragment fragment) {
    // commitNow attaches the fragment synchronously; the idle after it lets the first layout and
    // any posted work run before the adapter is read.
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    idle();
    return fragment;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void scrollToEnd(ArticleListFragment fragment) {
    // Scrolling to the last row, the indicator, is what makes the fragment fetch the next page.
    fragment.binding.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);
    idle();
  }

  private static Object row(ArticleListFragment fragment, int position) {
    // Returns null for the indicator row, an AdItem for an ad placeholder, and otherwise an
    // Article.
    return fragment.adapter.getItem(position);
  }

  @Test
  public void pageHasAnAdAtEveryThirdPositionAndTheNextPageLoadsOnScroll() {
    // With 4 per page, the eight preloaded articles fill exactly two pages.
    ArticleListFragment fragment = show(ArticleListFragment.newInstance("1", 4, articles(8)));
    assertEquals(1, fragment.page);
    // page 1: articles 0-3, an ad before overall index 3; then the indicator row
    assertEquals(6, fragment.adapter.getItemCount());
    assertTrue(((AdItem) row(fragment, 3)).isAdItem());
    assertEquals("article 3", ((Article) row(fragment, 4)).getAname());
    assertNull(row(fragment, 5));

    scrollToEnd(fragment);

    // page 2: articles 4-7, an ad before overall index 6
    assertEquals(2, fragment.page);
    // 11 = page 1's five content rows + page 2's four articles and one ad + the indicator row.
    assertEquals(11, fragment.adapter.getItemCount());
    assertEquals("article 5", ((Article) row(fragment, 6)).getAname());
    // After page 1's five rows come article 4, article 5, the ad at row 7, article 6 and article
    // 7; the indicator has moved from row 5 to row 10.
    assertTrue(((AdItem) row(fragment, 7)).isAdItem());
    assertEquals("article 7", ((Article) row(fragment, 9)).getAname());
  }

  @Test
  public void preloadedArticlesServeWholePagesAndTheRestComesFromTheServer() throws Exception {
    // One article per page, so the preloaded list covers only page 1 and every later page must
    // come from the server.
    ArticleListFragment fragment = show(ArticleListFragment.newInstance("1", 1, articles(1)));
    // scrolling to the end loads the pages after the preloaded one from the server
    waitFor(() -> {
      // Scrolls again on each retry, since one scroll asks for one page; the loop ends when the
      // indicator reports that there are no more pages.
      scrollToEnd(fragment);
      return fragment.loadIndicator.getStatus() == LoadIndicator.LoadStatus.noMore;
    });

    List<Long> aids = new ArrayList<>();
    for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
      // Skips ad and indicator rows, so only article aids are compared.
      if (row(fragment, i) instanceof Article) {
        aids.add(((Article) row(fragment, i)).getAid());
      }
    }
    // the preloaded page, then the server's category 1 (articles 1, 2, 4, 5, 6) from its page 2 on
    assertEquals(Arrays.asList(100L, 2L, 4L, 5L, 6L), aids);
  }

  @Test
  public void articleWithAction2AsksForAVideoFirst() {
    List<Article> list = articles(4);
    // Only the first article is switched to action 2; the others keep action 1.
    list.get(0).setAction(2);
    ArticleListFragment fragment = show(ArticleListFragment.newInstance("1", 4, list));

    fragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    idle();

    // The video step shows up as a fragment tagged "article-fragment", and no activity has started
    // yet.
    assertNotNull(host.getSupportFragmentManager().findFragmentByTag("article-fragment"));
    assertNull(shadowOf(host).getNextStartedActivity());
    // after the video the article opens
    new RewardVideoCallback(fragment, list.get(0)).onSuccess(0L);
    // Calling onSuccess by hand stands in for a finished video; the reading page must then start
    // for that same article.
    Intent intent = shadowOf(host).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("http://127.0.0.1/page/0", intent.getStringExtra("url"));
  }

  @Test
  public void finishedReadingPaysTheRewardAndRaisesTheViewCount() throws Exception {
    ArticleListFragment fragment = show(ArticleListFragment.newInstance("1", 4, articles(4)));
    // article 3 sits after the ad placeholder at position 3
    fragment.binding.recyclerView.scrollToPosition(4);
    idle();
    // Position 4 holds article 3, because rows 0 to 2 are articles 0 to 2 and row 3 is the ad.
    fragment.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
    Intent request = shadowOf(host).getNextStartedActivity();
    ActivityController<WebViewActivity> reading = Robolectric.buildActivity(WebViewActivity.class, request).setup();
    WebViewActivity web = reading.get();
    // The page is marked loaded by calling the client directly, since a shadowed WebView never
    // loads the URL.
    shadowOf(web.binding.webView).getWebViewClient().onPageFinished(web.binding.webView, request.getStringExtra("url"));
    // the article asks for 15 s of reading
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
    // The back key is what makes the activity set its result, with EXTRA_REWARD true once the
    // reading time has passed.
    web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    Intent result = shadowOf(web).getResultIntent();
    assertTrue(result.getBooleanExtra(WebViewActivity.EXTRA_REWARD, false));

    // Hands that result to the host as the reply to its own request, which is how the fragment
    // learns that reading finished.
    shadowOf(host).receiveResult(request, android.app.Activity.RESULT_OK, result);
    waitFor(() -> !support.rewards.isEmpty());

    // send_article of the stand-in's config
    assertEquals(Long.valueOf(10), support.rewards.get(0));
    // Row 4 is the same Article the click used, so a view count of 1 there shows that the fragment
    // updated the list item in place.
    assertEquals(Long.valueOf(1), ((Article) row(fragment, 4)).getViewNum());
  }
}
