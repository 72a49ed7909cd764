package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInServer.await;
import static unnamed.StandInServer.awaitError;

import com.dallara.mobile.data.UserData;
import com.dallara.mobile.event.EventUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private AppServer server;
    /**
     * Every test uses the same singleton, and only the server behind it is restarted.
     */
    private final UserManager users = UserManager.getInstance();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void userDataIsKeptAndPosted() throws Exception {
        List<EventUserData> events = new ArrayList<>();
        // Subscribed before the refresh so the EventUserData it posts is captured, and disposed
        // right after so it does not outlive the test.
        SubscriptionHandle subscription = RxBus.getInstance().toObservable(EventUserData.class).subscribe(events::add);
        UserData data = await(users::refreshUserData);
        subscription.dispose();

        assertSame(data, users.getUserData());
        assertEquals(1, events.size());
        assertSame(data, events.get(0).getUserData());
        assertEquals(Long.valueOf(0), data.getUserInfo().getGold());
        assertEquals(7, data.getSignInfo().getPrizeList().size());
        assertFalse(data.getSignInfo().getSigned());
    }

    @Test
    public void signInPaysOnceADay() throws Exception {
        assertEquals(Long.valueOf(10), await(users::signIn));
        // A second sign-in on the same day is rejected with the server's message.
        assertEquals("今天已经签到过了", awaitError(users::signIn).getMessage());

        UserData data = await(users::refreshUserData);
        assertEquals(Long.valueOf(10), data.getUserInfo().getGold());
        assertTrue(data.getSignInfo().getSigned());
        assertTrue(data.getSignInfo().getPrizeList().get(0).getSigned());
    }

    @Test
    public void bindingWithAWrongCodeFails() throws Exception {
        // The explicitly typed lambda parameter fixes T for await, because these methods take
        // arguments besides the callback.
        await((ResultCallback<String> callback) -> users.sendSmsCode("13800138000", callback));
        Throwable error = awaitError((ResultCallback<String> callback) -> users.bindPhone("13800138000", "wrong", callback));

        assertEquals("验证码错误", error.getMessage());
        // A failed bind leaves the user's phone unset.
        assertNull(await(users::refreshUserData).getUserInfo().getBindMobile());
    }
}
