package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.adSdk.adAction.WebViewActivityForJS;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dallara.mobile.R;
import com.dallara.mobile.data.AdItem;
import com.dallara.mobile.data.Article;
import com.dallara.mobile.service.AdStandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Own feed ads in the app's lists and dialogs, against the ad server and app server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdsTest {

    private AdStandIns standIns;
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        standIns = AdStandIns.start();
        // The settings screen serves only as the host whose fragment manager takes the page and
        // the dialog.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /** A page of seven articles: ad placeholders go before the fourth and the seventh (rows 3 and 7). */
    private ArticleListFragment showArticlePage() throws Exception {
        List<Article> page = new ArrayList<>();
        for (long aid = 1; aid <= 7; aid++) {
            Article article = new Article();
            article.setAid(aid);
            article.setAname("文章" + aid);
            article.setAction(1);
            page.add(article);
        }
        // Page size 7 matches the list length, so all seven articles sit on one preloaded page.
        ArticleListFragment fragment = ArticleListFragment.newInstance("1", 7, page);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Ads arrive asynchronously, so this waits until both placeholders hold an ad with a
        // title.
        standIns.await(() -> title(fragment, 3) != null && title(fragment, 7) != null);
        // the first ad's row at the top of the list, in full view
        ((LinearLayoutManager) fragment.binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        // Idles so the scroll's layout pass runs and row 3's view holder is bound.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The title of the ad in the placeholder at the row, once it has one. */
    private static String title(ArticleListFragment fragment, int row) {
        // nativeAdItem stays null until the placeholder's ad has loaded, hence the null check.
        NativeAdItem ad = ((AdItem) fragment.adapter.getItem(row)).getNativeAdCard().nativeAdItem;
        return ad == null ? null : ad.getTitle();
    }

    @Test
    public void articlePageGetsOwnAdsInItsPlaceholdersThatReportTheirShowAndClose() throws Exception {
        ArticleListFragment fragment = showArticlePage();
        RecyclerView list = fragment.binding.recyclerView;
        // 10 rows: seven articles, two ads and the indicator row.
        assertEquals(10, fragment.adapter.getItemCount());
        // Row 4 is article 4 because the first placeholder sits at row 3.
        assertEquals("文章4", ((Article) fragment.adapter.getItem(4)).getAname());
        assertEquals("样例小游戏", title(fragment, 7));
        TextView title = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.title);
        assertEquals("夏日清凉饮品限时特惠", title.getText().toString());
        // The show report arrives on its own schedule, so this waits for its path instead of
        // checking at once.
        standIns.await(() -> standIns.adServer.received().contains("/track/show/3002/1"));

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After closing, row 3 is rebound with view type 4, a layout that has no large image.
        assertEquals(4, list.findViewHolderForAdapterPosition(3).getItemViewType());
        assertNull(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageLarge));
    }

    @Test
    public void ownFeedAdClickReportsTheTouchPointAndOpensItsPage() throws Exception {
        View row = showArticlePage().binding.recyclerView.findViewHolderForAdapterPosition(3).itemView;
        long now = SystemClock.uptimeMillis();
        // The down event at (12, 34) comes before the click so the ad records the touch point;
        // both the page URL and the click report carry x=12&y=34.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));
        row.performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivityForJS.class.getName(), page.getComponent().getClassName());
        assertEquals(standIns.url("/page/3002/1?x=12&y=34"), page.getStringExtra("intent_key_url"));
        standIns.await(() -> standIns.adServer.received().contains("/track/click/3002/1?x=12&y=34"));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone screen tall enough for the whole dialog
    public void prizeDialogShowsAnOwnFeedAd() throws Exception {
        PrizeDialogFragment dialog = new PrizeDialogFragment(10L);
        dialog.show(activity.getSupportFragmentManager(), "prize");
        // binding stays null until the dialog's view is created, so it is checked before the list
        // is read.
        standIns.await(() -> dialog.binding != null && dialog.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        TextView title = dialog.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("夏日清凉饮品限时特惠", title.getText().toString());
        standIns.await(() -> standIns.adServer.received().contains("/track/show/3002/1"));
    }
}
