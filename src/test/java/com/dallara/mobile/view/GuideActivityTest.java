/*
 * Walks the app from its launcher entry to the main screen, with a local AppServer started per
 * test and the ad SDK's config URL pointed at it so ad loads fail there. GuideActivity shows the
 * protocol dialog, and agreeing starts MainActivity and finishes the guide. Two more tests cover a
 * stored agreement that skips the dialog and a refusal that only finishes the guide. The last
 * posts a reward on the RxBus and checks that MainActivity shows the prize dialog and refreshes
 * the user data.
 */
package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallara.mobile.event.EventReward;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServer;
import unnamed.AppInitializer;
import unnamed.RxBus;
import unnamed.StandInServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // ad requests stay on this machine: the app server refuses them, so every ad fails
        AdRequest.AD_CONFIG_URL = server.url() + "ad";
        // Clears the request queue held by the RequestManager singleton.
        RequestManager.getInstance().requestNormalQueue = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeingFromTheLauncherReachesTheMainScreenWithTheServersCategoriesAsTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest the way the system launcher would, so
        // the assert checks the app's real entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, launch).setup();
        ProtocolDialogFragment protocol = (ProtocolDialogFragment) guide.get().getSupportFragmentManager()
                .findFragmentByTag("protocol");
        protocol.onAgreeClick();

        // The next activity starts after an asynchronous step, so it is polled for instead of read
        // at once.
        waitFor(() -> shadowOf(guide.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(guide.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.get().isFinishing());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The first page, tagged page0, is a ContactsFragment whose tab bar is filled from the
        // server's categories.
        TabLayout tabs = ((ContactsFragment) main.get().getSupportFragmentManager().findFragmentByTag("page0"))
                .binding.tabLayout;
        // Tabs appear only once the category answer has been bound, so their count is polled
        // before any tab is checked.
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(3, tabs.getTabCount());
        assertEquals("话费", tabs.getTabAt(0).getText());
        assertEquals("小物件", tabs.getTabAt(2).getText());

        // the tab bar switches the pages
        main.get().binding.tabLayout.getTabAt(3).select();
        Fragment mine = main.get().getSupportFragmentManager().findFragmentByTag("page3");
        assertTrue(mine instanceof MineFragment && mine.isVisible());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("page0").isHidden());
        // Takes MainActivity through the rest of its lifecycle before the next test begins.
        main.pause().stop().destroy();
    }

    @Test
    public void aFormerAgreementSkipsTheProtocol() throws Exception {
        // Records the agreement before the guide starts, so it finds it and goes on without the
        // dialog.
        AppInitializer.getInstance().onProtocolAgreed();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNull(guide.getSupportFragmentManager().findFragmentByTag("protocol"));
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectingTheProtocolClosesTheApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ProtocolDialogFragment) guide.getSupportFragmentManager().findFragmentByTag("protocol")).onRejectClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void aRewardOnTheBusShowsThePrizeDialogWithThatGold() throws Exception {
        // Keeps the current user data object, so a later refresh can be seen as a new object by
        // identity.
        Object before = StandInServer.await(UserManager.getInstance()::refreshUserData);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A reward of 30 gold; the third argument is the text the dialog shows in its second line.
        RxBus.getInstance().post(new EventReward(30L, "ad-video", "继续领取金币"));
        // Delivers the bus event and commits the dialog transaction it causes.
        shadowOf(Looper.getMainLooper()).idle();
        PrizeDialogFragment prize = (PrizeDialogFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag("prize");
        assertEquals("恭喜获得30金币", prize.binding.prizeAmountText.getText().toString());
        assertEquals("继续领取金币", prize.binding.prizeTextTwo.getText().toString());
        // the paid prize refreshes the user data, though the mine tab was never opened
        waitFor(() -> UserManager.getInstance().getUserData() != before);
        main.pause().stop().destroy();
    }
}
