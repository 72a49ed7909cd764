package com.dallara.mobile.view;

import static org.junit.Assert.assertTrue;

import com.dallara.mobile.event.EventReward;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import appserver.AppServer;
import unnamed.RxBus;
import unnamed.StandInServer;
import unnamed.SubscriptionHandle;
import unnamed.UserManager;

/** Test helper for the account screens: a stand-in with a loaded user, SMS codes, rewards. */
final class AccountTestSupport {

    /** Hosts dialogs and pages as the app's screens do. */
    public static class HostActivity extends BaseActivity {
    }

    final AppServer server;
    /** The rewards posted while the test runs. */
    final List<Long> rewards = new ArrayList<>();
    private final List<SubscriptionHandle> subscriptions = new ArrayList<>();

    AccountTestSupport() throws Exception {
        server = StandInServer.start();
        // Loaded first because the account screens read the user data.
        StandInServer.await(UserManager.getInstance()::refreshUserData);
        // Kept so that stop() can unsubscribe; otherwise the bus keeps adding rewards after this
        // test.
        subscriptions.add(RxBus.getInstance().toObservable(EventReward.class)
                .subscribe((EventReward event) -> rewards.add(event.getRewardValue())));
    }

    void stop() {
        RxBus.getInstance().unsubscribe(subscriptions);
        server.stop();
    }

    /** As before the first load: no user data yet. */
    static void forgetUserData() throws Exception {
        // Sets the private field directly through reflection.
        Field userData = UserManager.class.getDeclaredField("userData");
        userData.setAccessible(true);
        userData.set(UserManager.getInstance(), null);
    }

    interface Step {
        void run() throws Exception;
    }

    /** The code the stand-in prints (it sends no SMS) for the mobile while the step runs. */
    static String smsCode(String mobile, Step send) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            send.run();
        } finally {
            // Restored even if the step throws, so later output goes to the console again.
            System.setOut(out);
        }
        // The mobile is part of the pattern, so a code printed for another number is not matched;
        // the test fails if none was printed.
        Matcher code = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(printed.toString("UTF-8"));
        assertTrue(code.find());
        return code.group(1);
    }
}
