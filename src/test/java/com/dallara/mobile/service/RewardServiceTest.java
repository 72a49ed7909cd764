package com.dallara.mobile.service;

import static org.junit.Assert.assertEquals;
import static unnamed.StandInServer.await;
import static unnamed.StandInServer.awaitError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import unnamed.ResultCallback;
import unnamed.StandInServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class RewardServiceTest {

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
    public void articleRewardIsPaidUpToTheDailyLimit() throws Exception {
        RewardService rewards = RewardService.getInstance();
        // send_article 10 gold, limit_article 5 a day
        for (int aid = 1; aid <= 5; aid++) {
            // Each call uses its own token, "1" to "5", so the sixth call, with token "6", is the
            // first one past the daily count.
            String token = String.valueOf(aid);
            assertEquals(Long.valueOf(10), await((ResultCallback<Long> callback) -> rewards.requestArticleReward(token, callback)));
        }
        Throwable error = awaitError((ResultCallback<Long> callback) -> rewards.requestArticleReward("6", callback));

        assertEquals("今日奖励次数已用完", error.getMessage());
        // 5 paid calls × 10 gold = 50, so the refused sixth request added nothing; refreshUserData
        // is awaited so the gold comes from newly fetched user data.
        assertEquals(Long.valueOf(50), await(UserManager.getInstance()::refreshUserData).getUserInfo().getGold());
    }
}
