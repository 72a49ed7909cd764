package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeMediaADData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The handlers of platforms 64, 62 and 61 driven directly, as the adapters drive them, on the
 * networks' stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {
    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * appId is fixed to "app"; the creative type picks which view or ad kind the handler builds.
     */
    private static RequestResult.SdkAdItem item(int platform, int creativeType, String adPid) {
        RequestResult.SdkAdItem item = new RequestResult.SdkAdItem();
        item.adPlatformId = platform;
        item.sdkCreativeType = creativeType;
        item.appId = "app";
        item.adPid = adPid;
        return item;
    }

    /** A listener that records the names of the calls it gets, after the name given. */
    private <T> T recorder(String name, Class<T> type) {
        // For example, recorder("gdt 2", ...) records "gdt 2 onAdPresent" for that call.
        return StandInServer.recorder(type, call -> events.add(name + " " + call));
    }

    /** The listener a stand-in ad or view keeps, whose callbacks the network makes. */
    private static Object listenerOf(Object ad) throws Exception {
        // getDeclaredField looks only in the object's own class, not its superclasses, and throws
        // NoSuchFieldException when the field is absent.
        Field field = ad.getClass().getDeclaredField("listener");
        field.setAccessible(true);
        return field.get(ad);
    }

    private void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShownTwiceFromAnotherThreadIsShownOnce() throws Exception {
        BannerHandler handler = new BannerHandler();
        handler.loadInterstitialAd(activity, item(64, 0, "p64"), null, recorder("tt", InterstitialAdListener.class));
        idle();
        // Both shows run on one background thread; join makes sure they have returned before idle
        // runs anything they posted.
        Thread shows = new Thread(() -> {
            handler.showInterstitialAd(activity);
            handler.showInterstitialAd(activity);
        });
        shows.start();
        shows.join();
        idle();
        // A single present and dismissed pair shows that the second show did not display the ad
        // again.
        assertEquals(Arrays.asList("tt onAdPresent", "tt onAdReady", "tt onAdDismissed"), events);
    }

    @Test
    public void splashWithoutAnActivityFails() {
        // The assertion follows with no idle, so the failure is reported within the call itself.
        new GdtAdProvider().showSplashAd(activity.getApplicationContext(), item(62, 0, "p62"), null, null, null,
                recorder("gdt", SplashAdListener.class), 3000);
        assertEquals(Arrays.asList("gdt onAdFailed"), events);
    }

    /** Only the latest of two loads or shows answers: the earlier ad is destroyed. */
    @Test
    public void loadingAgainDestroysTheEarlierAd() {
        GdtAdProvider gdt = new GdtAdProvider();
        NativeHandler baidu = new NativeHandler();
        // Two rounds use listeners named by round; the expected list holds only round-2 events, so
        // round-1 listeners hear nothing.
        for (int i = 1; i <= 2; i++) {
            gdt.loadInterstitialAd(activity, item(62, 0, "p62"), null, recorder("gdt " + i, InterstitialAdListener.class));
            gdt.loadFullScreenVideoAd(activity, item(62, 0, "p62"), recorder("gdt " + i, FlFullScreenVideoAdListener.class));
            baidu.loadInterstitialAd(activity, item(61, 0, "p61"), null, recorder("baidu " + i, InterstitialAdListener.class));
            baidu.showBannerAd(activity, item(61, 0, "p61"), container, recorder("baidu " + i, BannerAdListener.class), null);
        }
        idle();
        assertEquals(Arrays.asList("gdt 2 onAdPresent", "gdt 2 onAdReady", "gdt 2 onAdPresent", "baidu 2 onAdReady",
                "baidu 2 onAdPresent"), events);
    }

    /** Shows a banner again in the container the close of the last one hid: it is visible. */
    private void showAgain(Runnable show) {
        // The previous banner's close must have set the container to GONE before the new show.
        assertEquals(View.GONE, container.getVisibility());
        show.run();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void bannerShownAgainAfterTheUserClosedOneIsVisible() throws Exception {
        GdtAdProvider gdt = new GdtAdProvider();
        // Creative type 1 keeps its view in bannerView and type 3 in expressView, as the listener
        // lookups below use.
        Runnable unified = () -> gdt.showBannerAd(activity, item(62, 1, "p62"), container, recorder("gdt", BannerAdListener.class), null);
        unified.run();
        idle();
        ((UnifiedBannerADListener) listenerOf(gdt.bannerView)).onADClosed();
        showAgain(unified);

        Runnable express = () -> gdt.showBannerAd(activity, item(62, 3, "p62"), container, recorder("gdt", BannerAdListener.class), null);
        express.run();
        idle();
        ((NativeExpressAD.NativeExpressADListener) listenerOf(gdt.expressView)).onADClosed(gdt.expressView);
        showAgain(express);

        NativeHandler baidu = new NativeHandler();
        Runnable banner = () -> baidu.showBannerAd(activity, item(61, 0, "p61"), container, recorder("baidu", BannerAdListener.class), null);
        banner.run();
        idle();
        ((AdViewListener) listenerOf(baidu.bannerView)).onAdClose(new JSONObject());
        showAgain(banner);
    }

    /** The show, click and video of a feed ad whose item a refresh dropped are let go. */
    @Test
    public void feedCallbacksOfAnAdDroppedByARefreshAreLetGo() {
        GdtAdProvider gdt = new GdtAdProvider();
        FeedRequest refresh = new FeedRequest();
        refresh.setRefresh(true);
        List<NativeAdItem> feed = new ArrayList<>();
        OnNativeAdLoadListener listener = new OnNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<? extends NativeAdItem> items) {
                feed.addAll(items);
            }

            @Override
            public void onAdLoadFail(String reason) {
            }
        };
        gdt.loadFeedAds(activity, refresh, item(62, 4, "p62"), listener);
        idle();
        GdtNativeAdItem dropped = (GdtNativeAdItem) feed.get(0);
        // A second refresh load replaces the first, so the item taken from the first load is no
        // longer in the feed.
        gdt.loadFeedAds(activity, refresh, item(62, 4, "p62"), listener);

        // The test asserts nothing, so it passes as long as none of these impression, click or
        // video-loaded calls on the dropped item throws.
        dropped.recordImpression(container, null);
        View click = new View(activity);
        dropped.bindAdToView(container, Collections.singletonList(click));
        click.performClick();
        new GdtFeedMediaListener(gdt, listener, activity, item(62, 4, "p62")).onADVideoLoaded((NativeMediaADData) dropped.data);
    }

    /** No forced present comes 3 s after a reward video's download failure, nor after onDestroy. */
    @Test
    public void rewardVideoTimeoutIsDroppedOnDownloadFailureAndOnDestroy() throws Exception {
        NativeHandler failed = new NativeHandler();
        failed.loadRewardVideoAd(activity, item(61, 0, "p61"), recorder("failed", RewardVideoAdListener.class));
        ((RewardVideoAd.RewardVideoAdListener) listenerOf(failed.rewardVideoAd)).onVideoDownloadFailed();
        NativeHandler destroyed = new NativeHandler();
        destroyed.loadRewardVideoAd(activity, item(61, 0, "p61"), recorder("destroyed", RewardVideoAdListener.class));
        destroyed.onDestroy();
        // Advancing 3.5 s takes the clock past the 3 s timeout, so a forced present would have
        // been recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(Arrays.asList("failed onAdFailed"), events);
    }
}
