/*
 * Drives the welfare screen and its first goods page against the server that AccountTestSupport
 * runs. Each test gets a freshly resumed HostActivity from setUp, and tearDown stops the support.
 * showWelfare is the shared entry: it adds a WelfareFragment and polls until the first child page
 * has bound more than one row. The tests check four things: an exchange paid with enough gold
 * starts CodeActivity with the exchange result, a welfare fragment removed before its answer
 * arrives raises nothing, a failed load shows a toast, and a click without enough gold shows a
 * fragment instead of starting an activity.
 */
package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.databinding.ActivityCodeBindingImpl;
import com.dallara.mobile.service.RewardService;
import com.dallara.mobile.view.AccountTestSupport.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import unnamed.DataRepository;
import unnamed.JsonParser;
import unnamed.ResultCallback;
import unnamed.StandInServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {

  private AccountTestSupport support;
  private HostActivity host;

  @Before
  public void setUp() throws Exception {
    support = new AccountTestSupport();
    // setup() takes the activity through create, start and resume, so fragment transactions can be
    // committed at once with commitNow.
    host = Robolectric.buildActivity(HostActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    support.stop();
  }

  /** The welfare tab, once its first goods page shows its rows. */
  private GoodsListFragment showWelfare() throws InterruptedException {
    WelfareFragment welfare = WelfareFragment.newInstance();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, welfare).commitNow();
    // The page and its binding stay null until the pager creates the first child view, so both are
    // checked before the row count; more than one child means the server's goods have been bound,
    // not just a first row.
    waitFor(() -> {
      GoodsListFragment page = (GoodsListFragment) welfare.getChildFragmentManager().findFragmentByTag("f0");
      return (page != null) && (page.binding != null) && (page.binding.recyclerView.getChildCount() > 1);
    });
    // The tab titles and their count come from the server's categories, so these asserts also
    // prove the categories arrived.
    assertEquals("话费", welfare.binding.tabLayout.getTabAt(0).getText());
    assertEquals(3, welfare.binding.tabLayout.getTabCount());
    // Looked up again because the page found inside the polling lambda is not visible here.
    return (GoodsListFragment) welfare.getChildFragmentManager().findFragmentByTag("f0");
  }

  private static RecyclerView.ViewHolder row(GoodsListFragment page, int position) {
    // Returns null for a position that is not laid out, so callers must wait for the rows first,
    // as showWelfare does.
    return page.binding.recyclerView.findViewHolderForAdapterPosition(position);
  }

  @Test
  public void exchangeWithEnoughGoldOpensTheCode() throws Exception {
    // a reward video pays 20 gold, the price of goods 101
    StandInServer.await((ResultCallback<Long> callback) ->
        RewardService.getInstance().requestReward(RewardService.RewardType.vedio, null, callback));
    // Refreshed after the reward so the page reads user data that already holds the 20 gold.
    StandInServer.await(UserManager.getInstance()::refreshUserData);
    GoodsListFragment page = showWelfare();

    row(page, 0).itemView.performClick();
    // The exchange answers off the main thread, so the started activity is polled for; peek leaves
    // it in place for the next line, which consumes it.
    waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
    Intent intent = shadowOf(host).getNextStartedActivity();

    // The exchange result travels as JSON in the intent extra and is parsed back with the same
    // parser type.
    GoodsExchangeResult result = new JsonParser().fromJson(
        intent.getStringExtra(CodeActivity.EXTRA_GOODS_EXCHANGE_RESULT), GoodsExchangeResult.class);
    assertEquals(12, result.getAttach().length());
    CodeActivity code = Robolectric.buildActivity(CodeActivity.class, intent).setup().get();
    // Runs the work posted while CodeActivity was set up, so the binding has set the attach text
    // before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(result.getAttach(), ((ActivityCodeBindingImpl) code.binding).attachText.getText().toString());
  }

  @Test
  public void welfareLeftBeforeItsAnswerIsQuietAndAFailedLoadSaysSo() throws Exception {
    // what a callback throws on the main thread, which would end the app
    List<Throwable> crashes = new ArrayList<>();
    // With an error handler set, RxJava hands errors that no subscriber can take to the list
    // instead of throwing them.
    RxJavaPlugins.setErrorHandler(crashes::add);
    WelfareFragment left = WelfareFragment.newInstance();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
    // Removed at once, so the category request is still in flight when the fragment is gone.
    host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
    // answered after the one the page left
    StandInServer.await(DataRepository.getInstance()::getCategoryAndGoods);
    // Restores the default handling so later tests see errors thrown again.
    RxJavaPlugins.setErrorHandler(null);
    assertEquals(Collections.emptyList(), crashes);

    // With the server down, the next welfare fragment's load fails and must say so in a toast.
    support.server.stop();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, WelfareFragment.newInstance()).commitNow();
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败："));
  }

  @Test
  public void shortGoldOffersAVideoInsteadOfExchanging() throws Exception {
    // Without the reward video of the first test, the user's gold is below the price of the first
    // goods.
    GoodsListFragment page = showWelfare();

    row(page, 0).itemView.performClick();
    // Lets the fragment transaction posted by the click commit before the lookup.
    shadowOf(Looper.getMainLooper()).idle();

    assertNotNull(host.getSupportFragmentManager().findFragmentByTag("goods-fragment"));
    assertNull(shadowOf(host).getNextStartedActivity());
  }
}
