/*
 * Adds a MineFragment to a HostActivity and checks it against the support's server: it shows the
 * user's nickname and zero gold, and the share task row shows its reward of 15. Clicking the
 * task's button shares and claims, which the support records as one reward of 15. Two rows of the
 * tool list are then clicked: one starts GoldDetailActivity, the other shows the customer dialog
 * with the service account from the server.
 */
package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.view.AccountTestSupport.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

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
    public void showsTheUserPaysTheShareTaskAndOpensTools() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Runs the posted loads and bindings so the name and gold texts are set before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserManager.getInstance().getUserData().getUserInfo().getNickName(), mine.binding.nameText.getText().toString());
        // A fresh account has no gold yet.
        assertEquals("0", mine.binding.goldText.getText().toString());

        // the share task: its row shows send_share, its button shares and claims the reward
        ViewGroup share = row(mine.binding.taskList, 4);
        assertEquals("+15", ((TextView) share.getChildAt(3)).getText().toString());
        share.getChildAt(5).performClick();
        // The claim goes to the server off the main thread, so the rewards list is polled until it
        // fills.
        waitFor(() -> !support.rewards.isEmpty());
        assertEquals(Collections.singletonList(15L), support.rewards);

        row(mine.binding.toolList, 1).performClick();
        assertEquals(GoldDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Row 4 of the tool list shows the dialog tagged customer once the looper runs the
        // transaction.
        row(mine.binding.toolList, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerDialogFragment customer = (CustomerDialogFragment) host.getSupportFragmentManager().findFragmentByTag("customer");
        assertEquals("welfare-service", customer.binding.getCustomerInfo().getWx());
    }

    private static ViewGroup row(RecyclerView list, int position) {
        // Returns a null holder, and so throws here, for a position that is not laid out.
        return (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
