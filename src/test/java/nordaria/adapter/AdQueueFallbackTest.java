/*
 * Checks that each NordaRia ad form reports onAdFailed to the app's listener when no item in its
 * queue yields an ad. Before each test, a local HttpServer is set up to answer every path with
 * code 0 and the current items JSON, AdRequest.AD_CONFIG_URL is pointed at it, and the request
 * manager's normal queue is cleared. Each test then sets items, calls one or more forms, and waits
 * for each listener event before starting the next call. Every expected event is onAdFailed.
 */
package nordaria.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.recorder;

import android.Manifest;
import android.app.Activity;
import android.widget.FrameLayout;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.NordaRia;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InteractionAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StandInServer;

/** Ad forms whose queued items all end without an ad tell the app's listener so. */
@RunWith(RobolectricTestRunner.class)
public class AdQueueFallbackTest {
    private HttpServer server;
    /**
     * This is the JSON array text served as the items field; the handler reads it on each request,
     * so changing it between calls changes the next response.
     */
    private String items;
    private Activity activity;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so the SDK's request path needs no exact match.
        server.createContext("/", exchange -> {
            byte[] body = ("{\"code\":0,\"dt\":3,\"items\":" + items + "}").getBytes(StandardCharsets.UTF_8);
            // The content length is given in bytes of the UTF-8 body, not in characters.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Port 0 lets the OS pick a free port, which is read back to build the config URL.
        AdRequest.AD_CONFIG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/a";
        // Resetting the manager's normal queue keeps a queue left by an earlier test from feeding
        // this one.
        RequestManager.getInstance().requestNormalQueue = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // INTERNET is granted so that SDK code checking the permission goes on to send its
        // request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Builds an SDK-type item (adNetType 2); for example, item(61, "", 1) gives
     * {"adNetType":2,"adPlatformId":61,"appId":"app","adPid":"","sdkCreativeType":1}.
     */
    private static String item(int platform, String adPid, int creativeType) {
        return "{\"adNetType\":2,\"adPlatformId\":" + platform + ",\"appId\":\"app\",\"adPid\":\"" + adPid
                + "\",\"sdkCreativeType\":" + creativeType + "}";
    }

    /**
     * The setting uses the activity as context and a new, unattached FrameLayout as container.
     */
    private AdSetting setting(String adId) {
        return new AdSetting.Builder(adId).setContext(activity).setAdContainer(new FrameLayout(activity)).build();
    }

    /** The first item gets no fill and no handler takes the second (an unknown platform). */
    @Test
    public void rewardVideoAndSplashFailWhenNoQueuedItemLoads() throws Exception {
        items = "[" + item(61, "", 1) + "," + item(99, "p99", 1) + "]";
        new NordaRia().loadRewardVideoAd(setting("reward"), recorder(RewardVideoAdListener.class, events::add));
        // Waiting for the first event makes sure the splash request starts only after the reward
        // queue has ended.
        StandInServer.waitFor(() -> events.size() == 1);
        new NordaRia().showSplashAd(setting("splash"), recorder(SplashAdListener.class, events::add));
        StandInServer.waitFor(() -> events.size() == 2);
        assertEquals("[onAdFailed, onAdFailed]", events.toString());
    }

    /** The same for the forms that try the rest of their queue themselves. */
    @Test
    public void otherFormsFailWhenNoQueuedItemLoads() throws Exception {
        // The unknown platform-99 item closes every queue below, so each form must walk past it
        // before it fails.
        String unknown = "," + item(99, "p99", 1) + "]";
        items = "[" + item(64, "", 1) + unknown;
        new NordaRia().loadFullScreenVideoAd(setting("fullscreen"), recorder(FlFullScreenVideoAdListener.class, events::add));
        StandInServer.waitFor(() -> events.size() == 1);
        items = "[" + item(61, "", 2) + unknown;
        new NordaRia().loadInterstitialAd(setting("interstitial"), recorder(InterstitialAdListener.class, events::add));
        StandInServer.waitFor(() -> events.size() == 2);
        items = "[" + item(61, "", 1) + unknown;
        AdSetting banner = setting("banner");
        // The banner's container is attached to the activity before the show.
        activity.setContentView(banner.getAdContainer());
        new NordaRia().showBannerAd(banner, recorder(BannerAdListener.class, events::add));
        StandInServer.waitFor(() -> events.size() == 3);
        // the runtime item needs an activity
        items = "[{\"adNetType\":2,\"adPlatformId\":90,\"appKey\":\"k\",\"adPid\":\"p\"}" + unknown;
        // Only the application context is given here, and no container.
        new NordaRia().loadInteractionAd(new AdSetting.Builder("interaction").setContext(activity.getApplication()).build(),
                recorder(InteractionAdListener.class, events::add));
        StandInServer.waitFor(() -> events.size() == 4);
        assertEquals("[onAdFailed, onAdFailed, onAdFailed, onAdFailed]", events.toString());
    }

    /** The network's feed item has no image, so it is of a type neither form shows. */
    @Test
    public void bannerAndInterstitialFailOnAFeedItemTheyCannotShow() throws Exception {
        // A single item of creative type 4 on platform 61, with a real adPid, serves both forms.
        items = "[" + item(61, "p61", 4) + "]";
        new NordaRia().showBannerAd(setting("banner"), recorder(BannerAdListener.class, events::add));
        StandInServer.waitFor(() -> events.size() == 1);
        new NordaRia().loadInterstitialAd(setting("interstitial"), recorder(InterstitialAdListener.class, events::add));
        StandInServer.waitFor(() -> events.size() == 2);
        assertEquals("[onAdFailed, onAdFailed]", events.toString());
    }
}
