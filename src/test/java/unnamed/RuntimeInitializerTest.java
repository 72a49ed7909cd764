package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.NordaRia;
import com.dalneno.adSdk.adListener.InteractionAdListener;
import com.dalneno.adSdk.request.AdRequest;
import com.sun.net.httpserver.HttpServer;
import com.tuia.ad.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RuntimeInitializerTest {

    private HttpServer server;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void serveOneRuntimeItem() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/a", exchange -> {
            byte[] body = ("{\"code\":0,\"items\":[{\"adNetType\":2,\"adPlatformId\":90,"
                    + "\"appKey\":\"key7\",\"adPid\":\"slot42\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AdRequest.AD_CONFIG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/a";
    }

    @After
    public void stop() {
        server.stop(0);
        AdConfig2.runtimeInitializerEnabled = false;
    }

    @Test
    public void switchOnOpensTheEnginePageForTheItemsAppKeyAndSlot() throws Exception {
        AdConfig2.runtimeInitializerEnabled = true;
        Activity activity = loadInteractionAd();
        assertEquals("present;", events.toString());
        AdWebView page = activity.getWindow().getDecorView().findViewById(R.id.ad_webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://engine.adsdk.example/index/activity?"));
        assertTrue(url, url.contains("&appKey=key7&adslotId=slot42&"));

        // The back key reaches AdManager through the popup, which closes the ad.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("present;close;", events.toString());
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.ad_webView));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void switchOffAddsNoRuntimeHandler() throws Exception {
        Activity activity = loadInteractionAd();
        assertEquals("failed;", events.toString());
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.ad_webView));
    }

    private Activity loadInteractionAd() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NordaRia().loadInteractionAd(new AdSetting.Builder("slot42").setContext(activity).build(),
                new InteractionAdListener() {
                    @Override
                    public void onAdActivityClose(String reqId) {
                        events.append("close;");
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        events.append("failed;");
                    }

                    @Override
                    public void onAdPresent() {
                        events.append("present;");
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public boolean onNordaRiaClickCallBack(String clickUrl, Object extFields) {
                        return false;
                    }
                });
        StandInServer.waitFor(() -> events.length() > 0);
        return activity;
    }
}
