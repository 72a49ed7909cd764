/*
 * Runs the goods exchange against a local app server started and stopped around each test. The
 * await helpers turn callback calls into blocking results or the error they report, so the steps
 * run in order: a failing exchange, two gold credits, a successful exchange, a balance check and
 * the record list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.StandInServer.await;
import static unnamed.StandInServer.awaitError;

import com.dallara.mobile.data.GoodsExchangeResult;
import com.dallara.mobile.service.RewardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void exchangeTakesThePriceAndIssuesACode() throws Exception {
        DataRepository shop = DataRepository.getInstance();
        // goods 101 costs 20 gold; a new user has none
        Throwable error = awaitError((ResultCallback<GoodsExchangeResult> callback) -> shop.exchangeGoods(101, callback));
        // The message is the server's text, compared exactly.
        assertEquals("金币不足", error.getMessage());

        await((ResultCallback<Long> callback) ->
                RewardService.getInstance().requestReward(RewardService.RewardType.vedio, null, callback));
        await(UserManager.getInstance()::signIn);
        GoodsExchangeResult result = await((ResultCallback<GoodsExchangeResult> callback) -> shop.exchangeGoods(101, callback));

        assertEquals(12, result.getAttach().length());
        // The reward and the sign-in credit 20 and 10 between them, and the price takes 20,
        // leaving 10.
        assertEquals(Long.valueOf(20 + 10 - 20), await(UserManager.getInstance()::refreshUserData).getUserInfo().getGold());
        List<GoodsExchangeResult> records = await(
                (ResultCallback<List<GoodsExchangeResult>> callback) -> shop.getExchangeRecords(1, 10, callback));
        // The first record of page 1, page size 10, carries the code just issued.
        assertEquals(result.getAttach(), records.get(0).getAttach());
    }
}
