package com.dallara.mobile.view;

import static com.dallara.mobile.view.AccountTestSupport.smsCode;
import static org.junit.Assert.assertEquals;
import static unnamed.StandInServer.waitFor;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dallara.mobile.R;
import com.dallara.mobile.data.GoodsExchangeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DataRepository;
import unnamed.ResultCallback;
import unnamed.StandInServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class GoldDetailActivityTest {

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
    public void listsWhatTheEarlierStepsPaid() throws Exception {
        UserManager users = UserManager.getInstance();
        // Each step is awaited before the next, so the entries are created in a known order.
        StandInServer.await(users::signIn);
        String code = smsCode("13700137000", () -> StandInServer.await(
                (ResultCallback<String> callback) -> users.sendSmsCode("13700137000", callback)));
        StandInServer.await((ResultCallback<String> callback) -> users.bindPhone("13700137000", code, callback));
        StandInServer.await((ResultCallback<GoodsExchangeResult> callback) ->
                DataRepository.getInstance().exchangeGoods(101, callback));

        GoldDetailActivity activity = Robolectric.buildActivity(GoldDetailActivity.class).setup().get();
        GoldDetailListFragment list = (GoldDetailListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        // Three laid-out children are needed before rows 0 to 2 can be read.
        waitFor(() -> list.page == 1 && list.binding.recyclerView.getChildCount() >= 3);

        // The exchange came last, so it heads the list at -20; the bind reward of 100 and the
        // sign-in's 10 follow.
        assertEquals("-20 兑换1元话费券", row(list, 0));
        assertEquals("+100 绑定手机号", row(list, 1));
        assertEquals("+10 签到第1天", row(list, 2));
    }

    /** The gold and reason a row shows. */
    private static String row(GoldDetailListFragment list, int position) {
        // Reads laid-out children, not adapter items, so a child index matches a list position
        // only while the list is unscrolled.
        ViewGroup row = (ViewGroup) list.binding.recyclerView.getChildAt(position);
        // Children 1 and 2 of a row hold the amount and the reason; child 0 is not read.
        return ((TextView) row.getChildAt(1)).getText() + " " + ((TextView) row.getChildAt(2)).getText();
    }
}
