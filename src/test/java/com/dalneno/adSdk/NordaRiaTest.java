/*
 * Serves ad answers from a local HttpServer on a free port and records every requested path in
 * hits. Requests under /v1/a get an answer with code 0, dt 5 and the items array the test last
 * set; any other path gets an empty 200. Each test therefore sets items before its load, and waits
 * through AdStandIns.await on hits or listener results. The four tests cover a native feed that
 * falls through to own ads and tracks show and click, a feed that fails once, a reward video that
 * falls through to a cached own video, and a reward video screen that is left and then drops its
 * download.
 */
package com.dalneno.adSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dallara.mobile.service.AdStandIns;
import com.dalneno.adSdk.adAction.RewardVideoActivity;
import com.dalneno.adSdk.adAction.WebViewActivityForJS;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.request.RequestResult.NordaRiaItem.NordaRiaSubItem;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nordaria.download.FileDownloader;

/**
 * The own platform's path through NordaRia against a local ad server: a network item whose
 * handler fails comes first, then an own item, then an item of an unknown adNetType.
 */
@RunWith(RobolectricTestRunner.class)
public class NordaRiaTest {

    private HttpServer server;
    /**
     * Copy-on-write because the server's handler threads add paths while the test thread reads
     * them.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private String base;
    /**
     * JSON array text put into every ad answer; it must be set before a load is started.
     */
    private String items;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            hits.add(path);
            // Matches the config URL with or without a query, such as /v1/a?..., and wraps items
            // in the answer body.
            byte[] body = path.startsWith("/v1/a") ? ("{\"code\":0,\"dt\":5,\"items\":" + items + "}").getBytes("UTF-8") : new byte[0];
            // -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        // Points the SDK's ad config requests at this server.
        AdRequest.AD_CONFIG_URL = base + "/v1/a";
        RequestManager.getInstance().requestNormalQueue = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** A network item (GDT, 62) with no feed creative and no placement id: its handler fails the load. */
    private String failingNetworkItem() {
        return "{\"adNetType\":2,\"adPlatformId\":62,\"appId\":\"app\",\"adPid\":\"\",\"sdkCreativeType\":0,"
                + "\"reqtrackUrls\":[\"" + base + "/req62\"]}";
    }

    /**
     * n marks the ad's title, image and trackers so tests can tell which ad was loaded, shown and
     * clicked; video is extra JSON text starting with a comma, or empty. The __CLICK_...__
     * placeholders are filled with touch coordinates when the click is reported.
     */
    private String ownAd(int n, String video) {
        return "{\"title\":\"ad " + n + "\",\"desc\":\"d\",\"icon\":{\"src\":\"" + base + "/icon.png\"},"
                + "\"screenshots\":[{\"src\":\"" + base + "/img" + n + ".png\",\"width\":600,\"height\":300}],"
                + "\"clickUrl\":\"" + base + "/land?x=__CLICK_DOWN_X__&y=__CLICK_DOWN_Y__\","
                + "\"imptrackUrls\":[\"" + base + "/imp" + n + "\"],"
                + "\"ctrackUrls\":[\"" + base + "/clk" + n + "?x=__CLICK_DOWN_X__&y=__CLICK_UP_Y__\"]" + video + "}";
    }

    @Test
    public void nativeFeedFallsThroughToOwnItemAndReportsShowAndClick() throws Exception {
        // Three items in order: the failing network item, an own item with ads 1 to 3, and an item
        // of adNetType 9 holding ad 9.
        items = "[" + failingNetworkItem() + ",{\"adNetType\":1,\"ads\":[" + ownAd(1, "") + "," + ownAd(2, "") + ","
                + ownAd(3, "") + "]},{\"adNetType\":9,\"ads\":[" + ownAd(9, "") + "]}]";
        final List<NativeAdItem> loaded = new CopyOnWriteArrayList<>();
        // Asks for 2 ads; the permission check is turned off.
        AdSetting setting = new AdSetting.Builder("feed").setContext(activity).setFeedAdRequestAdCount(2)
                .setNordaRiaCheckPermissions(false).build();
        new NordaRia().loadNativeAd(setting, new OnNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<? extends NativeAdItem> list) {
                loaded.addAll(list);
            }

            @Override
            public void onAdLoadFail(String reason) {
                // Any failure raises an AssertionError.
                throw new AssertionError(reason);
            }
        });
        // the network's request report is sent on its own thread
        AdStandIns.await(() -> !loaded.isEmpty() && hits.contains("/req62"), hits);
        // Two of the own item's three ads, so the request count caps the list and the adNetType 9
        // item is not reached.
        assertEquals(2, loaded.size());
        NativeAdItem second = loaded.get(1);
        assertEquals("ad 2", second.getTitle());
        assertEquals(NativeAdItem.AD_TYPE_LARGE_PIC_AD, second.getAdType());

        FrameLayout card = new FrameLayout(activity);
        // A 300 by 200 card, so the ad has a laid-out view to show and be clicked in.
        activity.setContentView(card, new FrameLayout.LayoutParams(300, 200));
        second.recordImpression(card, null);
        second.bindAdToView(card, null);
        long now = SystemClock.uptimeMillis();
        // The down touch at (12, 34) sets the coordinates the click fills into the landing and
        // tracking URLs.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));
        card.performClick();
        // The click tracker gets 12 for __CLICK_DOWN_X__ and 34 for __CLICK_UP_Y__, the y of the
        // only touch sent.
        AdStandIns.await(() -> hits.contains("/imp2") && hits.contains("/clk2?x=12&y=34"), hits);
        // Only the shown ad reports an impression, so ad 1 sends none.
        assertTrue(!hits.contains("/imp1"));

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivityForJS.class.getName(), page.getComponent().getClassName());
        // The landing page opens in WebViewActivityForJS with its placeholders filled, x=12 and
        // y=34.
        assertEquals(base + "/land?x=12&y=34", page.getStringExtra("intent_key_url"));
    }

    @Test
    public void feedFailsOnceEveryItemFailed() throws Exception {
        // Only the failing item, so no fallback is left.
        items = "[" + failingNetworkItem() + "]";
        final List<String> failures = new CopyOnWriteArrayList<>();
        AdSetting setting = new AdSetting.Builder("feed").setContext(activity).build();
        new NordaRia().loadNativeAd(setting, new OnNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<? extends NativeAdItem> list) {
                throw new AssertionError("loaded");
            }

            @Override
            public void onAdLoadFail(String reason) {
                failures.add(reason);
            }
        });
        AdStandIns.await(() -> !failures.isEmpty() && hits.contains("/req62"), hits);
        // One failure callback, not one for each step.
        assertEquals(1, failures.size());
    }

    @Test
    public void rewardVideoFallsThroughToOwnItemAndShowsIt() throws Exception {
        String vurl = base + "/v.mp4";
        items = "[" + failingNetworkItem() + ",{\"adNetType\":1,\"ads\":["
                + ownAd(1, ",\"video\":{\"vurl\":\"" + vurl + "\",\"prefetch\":1}") + "]}]";
        // Lets the SDK write to the download cache without asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the video is in the download cache already
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The same path and file name the SDK derives for vurl, so an empty file there counts as
        // the video already cached.
        File cached = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/dalneno/download"),
                new FileDownloader.DownloadTask(vurl).getFileName());
        cached.getParentFile().mkdirs();
        // true means the file did not exist before, so the cache holds only this file.
        assertTrue(cached.createNewFile());

        final List<String> events = new CopyOnWriteArrayList<>();
        RewardVideoAdListener listener = new RewardVideoAdListener() {
            // Each call is added to events as a short word, so the order of calls can be compared
            // as one string.
            public void onAdFailed(String reason) { events.add("failed " + reason); }
            public void onAdPresent() { events.add("present"); }
            public void onAdClick() { events.add("click"); }
            public boolean onNordaRiaClickCallBack(String clickUrl, Object extFields) { return false; }
            public void onAdDismissed() { events.add("dismissed"); }
            public void onReward() { events.add("reward"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoDownloadSuccess() { events.add("downloaded"); }
            public void onVideoDownloadFailed() { events.add("download failed"); }
        };
        NordaRia nordaRia = new NordaRia();
        nordaRia.loadRewardVideoAd(new AdSetting.Builder("reward").setContext(activity).build(), listener);
        // downloaded is the last call of the load, so waiting for it waits for the whole load.
        AdStandIns.await(() -> events.contains("downloaded"), hits);
        // present comes before downloaded, and no failure was reported for the network item.
        assertEquals("[present, downloaded]", events.toString());
        // The network item was still requested first, before the fallback.
        assertTrue(hits.contains("/req62"));

        nordaRia.showRewardVideoAd(activity);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the path of the cached file, not the remote URL.
        assertEquals(cached.getAbsolutePath(), player.getStringExtra(RewardVideoActivity.intentKeyVideoPath));
        // The shown ad travels to the player in a static field of RewardVideoActivity.
        assertEquals("ad 1", RewardVideoActivity.adSubItem.title);
        // Showing sends the impression of ad 1.
        AdStandIns.await(() -> hits.contains("/imp1"), hits);
    }

    @Test
    public void rewardVideoScreenWithoutListenerEndsAndOneBackedOutOfDropsItsDownload() throws Exception {
        // With no ad and no listener, the screen has nothing to play and finishes during setup.
        RewardVideoActivity.adSubItem = null;
        RewardVideoActivity.rewardListener = null;
        assertTrue(Robolectric.buildActivity(RewardVideoActivity.class).setup().get().isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A null instance makes the next use create a new downloader, so tasks.get(0) below is
        // this screen's download.
        FileDownloader.instance = null;
        final List<String> events = new CopyOnWriteArrayList<>();
        // The screen reads its listener, platform and ad from these static fields when it is
        // created.
        RewardVideoActivity.rewardListener = recorder(RewardVideoAdListener.class, events::add);
        RewardVideoActivity.adPlatform = new NordaRiaPlatform(false);
        RewardVideoActivity.adSubItem = new NordaRiaSubItem();
        RewardVideoActivity.adSubItem.video = new NordaRiaSubItem.Video();
        RewardVideoActivity.adSubItem.video.vurl = base + "/v.mp4";
        // The video is not cached, so setup starts a download for vurl.
        ActivityController<RewardVideoActivity> screen = Robolectric.buildActivity(RewardVideoActivity.class).setup();
        FileDownloader.DownloadTask task = FileDownloader.instance.tasks.get(0);
        // Backing out before the download ends; the lifecycle then runs to destroy.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // the download manager completes the download all the same
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/dalneno/download"),
                task.getFileName());
        // The file the download manager would have written for this task.
        assertTrue(video.createNewFile());
        // A completion broadcast carrying the task's download id, as the system sends it.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, task.getDownloadId()));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the dismissal reached the listener; the download completed after the screen was
        // gone reports nothing.
        assertEquals("[onAdDismissed]", events.toString());
        // No request is left with the download manager once the screen has dropped its download.
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // the video is in the download cache now: the next screen plays it at once
        assertTrue(Robolectric.buildActivity(RewardVideoActivity.class).setup().get().isPlaybackStarted);
    }
}
