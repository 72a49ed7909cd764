/*
 * Runs the splash form against the AdStandIns servers and inspects the skip button in the ad's
 * container. The helper starts a splash in a new container and waits for onAdPresent before
 * returning the skip view. The test checks that hiding the countdown makes the button GONE, and
 * that clicking a visible button freezes its text.
 */
package nordaria.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallara.mobile.service.AdStandIns;
import com.dalneno.adSdk.AdSetting;
import com.dalneno.adSdk.NordaRia;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.felinksdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StandInServer;

/** The splash's skip button and countdown over the ad server stand-in's own ads. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {
    private AdStandIns standIns;
    private Activity activity;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        standIns = AdStandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /** Shows a splash and returns its skip button once the ad is presented. */
    private TextView showSplash(boolean hideCountdown) throws Exception {
        // The helper is called twice in one test, so earlier events must be cleared or the wait
        // below would pass on stale ones.
        events.clear();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAdListener listener = StandInServer.recorder(SplashAdListener.class, events::add);
        new NordaRia().showSplashAd(new AdSetting.Builder("3003").setContext(activity).setAdContainer(container)
                .setHideSplashCountdownView(hideCountdown).build(), listener);
        // The skip view is looked up only after present, when it is expected to be in the
        // container.
        standIns.await(() -> events.contains("onAdPresent"));
        return container.findViewById(R.id.skip_view);
    }

    @Test
    public void theCountdownHidesOnRequestAndStopsWhenSkipped() throws Exception {
        assertEquals(View.GONE, showSplash(true).getVisibility());

        TextView skip = showSplash(false);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The text is captured before the click so it can be compared after time has passed.
        String text = skip.getText().toString();
        skip.performClick();
        // Two seconds of main-looper time pass; if the countdown were still running its text would
        // change, so equal text shows it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(text, skip.getText().toString());
    }
}
