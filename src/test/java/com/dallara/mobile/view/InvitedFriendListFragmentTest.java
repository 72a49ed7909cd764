/*
 * Checks that an invited friend's reward is paid once. The friend's device is played by plain HTTP
 * posts to the support's server, each carrying the friend's token in a ck header. It joins with
 * this user's token as invite_id, requests an SMS code and binds a phone, which activates it. The
 * test then opens InvitedFriendActivity and claims the reward from the first row's button. A
 * second claim made directly on the fragment must fail with a toast, and the support's rewards
 * list must hold a single payment of 200.
 */
package com.dallara.mobile.view;

import static com.dallara.mobile.view.AccountTestSupport.smsCode;
import static org.junit.Assert.assertEquals;
import static unnamed.StandInServer.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallara.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class InvitedFriendListFragmentTest {

    /**
     * The token the friend's calls carry, so the server treats them as another device than the
     * app's user.
     */
    private static final String FRIEND = "friend-device";
    private static final String MOBILE = "13900139000";
    private AccountTestSupport support;

    @Before
    public void start() throws Exception {
        support = new AccountTestSupport();
    }

    @After
    public void stop() {
        support.stop();
    }

    @Test
    public void anActivatedFriendsRewardIsPaidOnce() throws Exception {
        // A friend joins with this user's invite and activates by binding a phone.
        post("user/data", "{\"invite_id\":\"" + ApiClient.getInstance().getToken() + "\"}");
        // smsCode runs the request and returns the code the server issued for this mobile.
        String code = smsCode(MOBILE, () -> post("user/sms?mobile=" + MOBILE, "{}"));
        post("user/bindMobile", "{\"mobile\":\"" + MOBILE + "\",\"code\":\"" + code + "\"}");

        InvitedFriendActivity activity = Robolectric.buildActivity(InvitedFriendActivity.class).setup().get();
        InvitedFriendListFragment list = (InvitedFriendListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        // Page 1 and at least one bound row mean the first page of friends has loaded.
        waitFor(() -> list.page == 1 && list.binding.recyclerView.getChildCount() >= 1);
        assertEquals("未领奖", status(list));

        // Child 2 of the row is the claim button; child 1, read by status, holds the reward state.
        row(list).getChildAt(2).performClick();
        waitFor(() -> "已领奖".equals(status(list)));
        assertEquals(View.GONE, row(list).getChildAt(2).getVisibility());

        // The button is gone after the first claim, so the second claim calls rewardFriend with
        // the same item directly.
        list.rewardFriend(list.adapter.getItem(0));
        waitFor(() -> "领奖失败：已经领过奖励".equals(ShadowToast.getTextOfLatestToast()));
        // support.rewards records each reward the server paid: exactly one, of 200.
        assertEquals(Collections.singletonList(200L), support.rewards);
    }

    /** The first friend's row, as the list shows it now. */
    private static ViewGroup row(InvitedFriendListFragment list) {
        return (ViewGroup) list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String status(InvitedFriendListFragment list) {
        // Child 1 of the row holds the reward state text.
        return ((TextView) row(list).getChildAt(1)).getText().toString();
    }

    /** A call of the friend's device to the stand-in. */
    private void post(String path, String json) throws IOException {
        // The path is appended to the server's base URL, as in user/sms?mobile=....
        HttpURLConnection connection = (HttpURLConnection) new URL(support.server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The ck header carries the token as JSON, which identifies the caller to the server.
        connection.setRequestProperty("ck", "{\"token\":\"" + FRIEND + "\"}");
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A setup step that fails stops the test here instead of at a later, less clear assert.
        assertEquals(200, connection.getResponseCode());
        // Closing the response stream ends the exchange.
        connection.getInputStream().close();
    }
}
