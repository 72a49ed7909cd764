/*
 * Loads each ad form of the placements that AdStandIns sets up through NordaRia and checks what
 * reaches the listener and the ad server. setUp starts AdStandIns and a resumed Activity; tearDown
 * stops them. Callbacks are written into the shared events list, either through recorder-built
 * listeners or by hand, and standIns.await polls until the expected entries appear. The cases are
 * a full-screen video played to its dismissal and tracked, a draw feed of three items, a content
 * fragment handed over, and a banner added to a container.
 */
package com.dalneno.adSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInServer.recorder;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.AdView;
import com.dallara.mobile.service.AdStandIns;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.ContentAllianceListener;
import com.dalneno.adSdk.adListener.DrawFeedVideoAdLoadListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adPlatform.item.DrawFeedVideoAdItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ad forms of the network placements that the ad server stand-in's data file sets up, through NordaRia. */
@RunWith(RobolectricTestRunner.class)
public class NetworkPlacementsTest {

    private AdStandIns standIns;
    private Activity activity;
    /**
     * Copy-on-write because SDK callbacks can add to it from other threads while the test reads
     * it.
     */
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

    /**
     * Each placement is addressed by its id, with the test's activity as context.
     */
    private AdSetting.Builder placement(String pid) {
        return new AdSetting.Builder(pid).setContext(activity);
    }

    @Test
    public void fullScreenVideoOfTheGdtPlacementPlaysToItsDismissal() throws Exception {
        NordaRia nordaRia = new NordaRia();
        // recorder gives a listener of the interface that adds each called method's name to
        // events.
        nordaRia.loadFullScreenVideoAd(placement("4001").build(), recorder(FlFullScreenVideoAdListener.class, events::add));
        standIns.await(() -> events.contains("onAdPresent"));
        nordaRia.showFullScreenVideoAd(activity);
        standIns.await(() -> events.contains("onAdDismissed"));
        // Exactly these two calls in this order, with no failure in between.
        assertEquals(Arrays.asList("onAdPresent", "onAdDismissed"), events);
        // The show is reported to the ad server under the placement's id, 4001.
        standIns.await(() -> standIns.adServer.received().contains("/track/show/4001/1"));
    }

    @Test
    public void drawFeedDeliversTheRequestedNumberOfContentNetworkItems() throws Exception {
        List<DrawFeedVideoAdItem> items = new CopyOnWriteArrayList<>();
        // Asks for 3 items, and the assert below expects all 3.
        new NordaRia().loadDrawFeedVideoAd(placement("4003").setFeedAdRequestAdCount(3).build(),
                new DrawFeedVideoAdLoadListener() {
                    @Override
                    public void onAdLoad(List<DrawFeedVideoAdItem> loaded) {
                        items.addAll(loaded);
                    }

                    @Override
                    public void onAdLoadFail(String reason) {
                        events.add(reason);
                    }
                });
        // Ends on either outcome, so a failure shows as a wrong count instead of a timeout.
        standIns.await(() -> !items.isEmpty() || !events.isEmpty());
        assertEquals(3, items.size());
    }

    @Test
    public void contentAllianceHandsOverTheNetworksFragment() throws Exception {
        // A one-element array, so the anonymous listener can hand the fragment out.
        Fragment[] fragment = new Fragment[1];
        new NordaRia().showContentAlliance(placement("4004").build(), new ContentAllianceListener() {
            @Override
            public void onGetContentFragment(Fragment page) {
                fragment[0] = page;
                events.add("onGetContentFragment");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add(reason);
            }
        });
        standIns.await(() -> !events.isEmpty());
        // Only the fragment callback fired, without any failure reason.
        assertEquals(Arrays.asList("onGetContentFragment"), events);
        assertNotNull(fragment[0]);
    }

    @Test
    public void bannerOfTheBaiduPlacementAddsTheNetworksBannerToTheContainer() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // The container is attached to the activity, so the banner view can be laid out in it.
        activity.setContentView(container);
        new NordaRia().showBannerAd(placement("4005").setAdContainer(container).build(),
                recorder(BannerAdListener.class, events::add));
        standIns.await(() -> events.contains("onAdPresent"));
        // One child, the network's own AdView, added by the SDK.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
