package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.StandInServer.recorder;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.NordaRia;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.NativeAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.AdRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Ads of platform 64 (and feeds of platform 62) through NordaRia, as AdService loads them: the ad
 * server's first item gets no fill from the network, so the controller falls through to the second
 * one, on the same handler.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerHandlerTest {
    private HttpServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final List<NativeAdItem> feed = new ArrayList<>();
    /** Paths of the fill reports the server got. */
    private final List<String> fillReports = Collections.synchronizedList(new ArrayList<>());
    /** Platform and creative type of the items the server answers. */
    private volatile int platform = 64, creativeType = 3;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Both items are of one platform; the first one's empty placement gets no fill.
            byte[] body = ("{\"code\":0,\"items\":[" + item("") + "," + item("p64") + "]}").getBytes(StandardCharsets.UTF_8);
            // Fill reports reach the same server and get the same body. Only their paths are kept.
            if (exchange.getRequestURI().getPath().startsWith("/fill/")) {
                fillReports.add(exchange.getRequestURI().getPath());
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // A static field, so it stays pointed at this server for anything else run later in the
        // same process.
        AdRequest.AD_CONFIG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/a";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String item(String adPid) {
        // sdkCreativeType 3, unless a test sets another: the feed takes the express path.
        return "{\"adNetType\":2,\"adPlatformId\":" + platform + ",\"appId\":\"app64\",\"sdkCreativeType\":" + creativeType
                + ",\"adPid\":\"" + adPid
                + "\",\"filtrackUrls\":[\"http://127.0.0.1:" + server.getAddress().getPort() + "/fill/" + adPid + "\"]}";
    }

    /** The no-fill error of the first item and the fill of the second are both reported. */
    private void awaitFillReports() throws InterruptedException {
        // Waits up to about 5 s (500 × 10 ms) for both reports, which arrive on server threads.
        for (int i = 0; i < 500 && fillReports.size() < 2; i++) {
            Thread.sleep(10);
        }
        List<String> reports = new ArrayList<>(fillReports);
        // Sorted because the two reports may arrive in either order.
        Collections.sort(reports);
        assertEquals(Arrays.asList("/fill/", "/fill/p64"), reports);
    }

    private void await(String event) throws InterruptedException {
        StandInServer.waitFor(() -> events.contains(event));
    }

    @Test
    public void rewardVideoFallsThroughANoFillThenLoadsAndPlays() throws Exception {
        NordaRia nordaRia = new NordaRia();
        nordaRia.loadRewardVideoAd(new AdSetting.Builder("reward").setContext(activity).build(),
                recorder(RewardVideoAdListener.class, events::add));
        await("onVideoDownloadSuccess");
        awaitFillReports();
        nordaRia.showRewardVideoAd(activity);
        await("onAdDismissed");

        // onAdPresent is recorded during the load, before the download success. The rest follow
        // the show.
        assertEquals(Arrays.asList("onAdPresent", "onVideoDownloadSuccess", "onVideoComplete", "onReward",
                "onAdDismissed"), events);
    }

    private void loadFeed() {
        new NordaRia().loadNativeAd(new AdSetting.Builder("feed").setContext(activity)
                .setFeedAdRequestAdCount(2).setNordaRiaCheckPermissions(false).build(), new OnNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<? extends NativeAdItem> items) {
                feed.addAll(items);
                events.add("onAdLoad");
            }

            @Override
            public void onAdLoadFail(String reason) {
                events.add("onAdLoadFail");
            }
        });
    }

    @Test
    public void nativeFeedFallsThroughANoFillThenDeliversItemsThatReportTheirShow() throws Exception {
        loadFeed();
        await("onAdLoad");
        // Exactly one onAdLoad: the no-fill item must not also report a failure.
        assertEquals(Arrays.asList("onAdLoad"), events);
        assertEquals(2, feed.size());
        awaitFillReports();

        // Drawn as NativeAdCard draws an express item: the ad's view goes into the card.
        NativeAdItem item = feed.get(1);
        item.setAdItemListener(recorder(NativeAdListener.class, events::add));
        FrameLayout card = new FrameLayout(activity);
        // Binds first and then puts the card on screen. The present is awaited only after that.
        item.bindAdToView(card, null);
        activity.setContentView(card);
        await("onAdPresent");
    }

    /** The second item's own placement is asked for, not the first item's. */
    @Test
    public void feedsOfOtherTypesFallThroughANoFillToTheSecondItem() throws Exception {
        // Each pair is the platform and creative type the server puts in both items.
        for (int[] type : new int[][]{{64, 1}, {62, 4}, {62, 41}}) {
            platform = type[0];
            creativeType = type[1];
            events.clear();
            loadFeed();
            // Waits for the first event of any kind, so a failure shows up as onAdLoadFail in
            // place of onAdLoad.
            StandInServer.waitFor(() -> !events.isEmpty());
            assertEquals(platform + "/" + creativeType, Arrays.asList("onAdLoad"), events);
        }
    }
}
