/*
 * Checks that an exchange record reopens its redeem code. The test earns gold with a video reward,
 * exchanges goods 101 through the repository, then opens the exchange-record screen and clicks the
 * first row. The intent that starts CodeActivity carries the exchange result and the goods as JSON
 * strings, and both are parsed back to compare the attach value and the goods name.
 */
package com.dallara.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.waitFor;

import android.content.Intent;

import com.dallara.mobile.R;
import com.dallara.mobile.data.Goods;
import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.service.RewardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DataRepository;
import unnamed.JsonParser;
import unnamed.ResultCallback;
import unnamed.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordListFragmentTest {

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
    public void aRecordOpensItsRedeemCodeAgain() throws Exception {
        // a video pays 20 gold, the price of goods 101
        StandInServer.await((ResultCallback<Long> callback) ->
                RewardService.getInstance().requestReward(RewardService.RewardType.vedio, null, callback));
        // The returned result is kept so its attach value can be compared with what the record
        // passes on.
        GoodsExchangeResult exchanged = StandInServer.await(
                (ResultCallback<GoodsExchangeResult> callback) -> DataRepository.getInstance().exchangeGoods(101, callback));

        ExchangeRecordActivity activity = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        ExchangeRecordListFragment list = (ExchangeRecordListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        // page == 1 together with at least one child means the first page arrived and a row is
        // laid out, so its view holder exists for the click.
        waitFor(() -> list.page == 1 && list.binding.recyclerView.getChildCount() >= 1);
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent code = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        // Parses with the same JsonParser on both extras, comparing only the attach value rather
        // than the whole object.
        GoodsExchangeResult shown = new JsonParser().fromJson(
                code.getStringExtra(CodeActivity.EXTRA_GOODS_EXCHANGE_RESULT), GoodsExchangeResult.class);
        assertEquals(exchanged.getAttach(), shown.getAttach());
        assertEquals("1元话费券", new JsonParser().fromJson(
                code.getStringExtra(CodeActivity.EXTRA_GOODS), Goods.class).getGoodsName());
    }
}
