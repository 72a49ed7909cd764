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
import com.dallara.mobile.service.AdStandIns;
import com.tuia.ad.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeInitializerTest {

    private AdStandIns standIns;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void start() throws Exception {
        standIns = AdStandIns.start();
    }

    @After
    public void stop() {
        standIns.stop();
        // The switch is static, so it is set back after each test for the next one.
        AdNetworkSwitches.runtimeInitializerEnabled = true;
    }

    @Test
    public void opensTheEnginePageForTheH5PlacementsAppKeyAndSlot() throws Exception {
        Activity activity = loadInteractionAd();
        assertEquals("present;", events.toString());
        // Looked up through the decor view, as the page sits in the window's view tree rather than
        // in a layout the test set.
        AdWebView page = activity.getWindow().getDecorView().findViewById(R.id.ad_webView);
        // The shadow records the last URL passed to the WebView; nothing is fetched.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://engine.adsdk.example/index/activity?"));
        // The & on each side makes appKey and adslotId whole parameters inside the query.
        assertTrue(url, url.contains("&appKey=dallara-h5&adslotId=9001&"));

        // The back key reaches AdManager through the popup, which closes the ad.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idle the main looper so close work posted by the back key runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("present;close;", events.toString());
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.ad_webView));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void switchOffAddsNoRuntimeHandler() throws Exception {
        AdNetworkSwitches.runtimeInitializerEnabled = false;
        Activity activity = loadInteractionAd();
        assertEquals("failed;", events.toString());
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.ad_webView));
    }

    private Activity loadInteractionAd() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NordaRia().loadInteractionAd(new AdSetting.Builder("4002").setContext(activity).build(),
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
        // Loading finishes asynchronously, so this waits for the first event, present or failed.
        StandInServer.waitFor(() -> events.length() > 0);
        return activity;
    }
}
