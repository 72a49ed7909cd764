/*
 * Shows SignInDialogFragment on a HostActivity and checks the sign-in against the support's
 * server. setUp turns ads off in the AdService config, so a click goes straight to the server. The
 * first click pays 10 gold and marks the user signed; a second dialog then shows the signed label
 * and its click pays nothing more. A second test clears the user data first and checks that a
 * click sends nothing.
 */
package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.os.Looper;

import com.dallara.mobile.data.AdConfig;
import com.dallara.mobile.view.AccountTestSupport.HostActivity;
import com.dallara.mobile.service.AdService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.StandInServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SignInDialogFragmentTest {

    private AccountTestSupport support;

    @Before
    public void start() throws Exception {
        support = new AccountTestSupport();
        // With ads off the sign-in goes straight to the server, without a reward video first.
        AdConfig config = AdService.getInstance().getConfig();
        config.setEnable(false);
        AdService.getInstance().setConfig(config);
    }

    @After
    public void stop() {
        support.stop();
    }

    @Test
    public void signInPaysOnceAndTheDialogShowsItSigned() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A fresh account has not signed in today, so the dialog offers the claim label.
        SignInDialogFragment dialog = show(host);
        assertEquals("签到领取", dialog.binding.textView.getText().toString());

        dialog.binding.imageView1.performClick();
        // Both the recorded reward and the refreshed signed flag arrive asynchronously, so the
        // test polls for both.
        waitFor(() -> !support.rewards.isEmpty() && UserManager.getInstance().getUserData().getSignInfo().getSigned());

        // A new dialog reads the user data that the sign-in refreshed.
        SignInDialogFragment again = show(host);
        assertEquals("今日已签", again.binding.textView.getText().toString());
        again.binding.imageView1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one reward of 10: the click on the signed dialog paid nothing.
        assertEquals(Collections.singletonList(10L), support.rewards);
        // The fresh account's 0 gold plus the single 10 gives 10.
        assertEquals(Long.valueOf(10), StandInServer.await(UserManager.getInstance()::refreshUserData).getUserInfo().getGold());
    }

    @Test
    public void signInBeforeTheUserDataHasLoadedSendsNothing() throws Exception {
        // With no user data loaded, the click has nothing to sign with and must not reach the
        // server.
        AccountTestSupport.forgetUserData();
        SignInDialogFragment dialog = show(Robolectric.buildActivity(HostActivity.class).setup().get());
        dialog.binding.imageView1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(support.rewards.isEmpty());
    }

    private static SignInDialogFragment show(HostActivity host) {
        SignInDialogFragment dialog = new SignInDialogFragment();
        // show commits through a transaction, so the looper is idled before the binding is read.
        dialog.show(host.getSupportFragmentManager(), "signIn");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
