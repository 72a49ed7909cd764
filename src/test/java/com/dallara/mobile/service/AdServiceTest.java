/*
 * Exercises AdService's reward video, the prize dialog's more-gold button, and the splash and
 * interstitial ads, with AdStandIns serving ads and rewards on this machine. Each test starts
 * those servers before it and stops them after. recorder logs AdService callbacks into events as
 * "success …" or "error …". Time moves by idling Robolectric's main looper, while standIns.await
 * waits in real time for conditions that depend on server threads.
 */
package com.dallara.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalneno.adSdk.adAction.RewardVideoActivity;
import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.felinksdk.R;
import com.dallara.mobile.event.EventReward;
import com.dallara.mobile.view.BaseActivity;
import com.dallara.mobile.view.MainActivity;
import com.dallara.mobile.view.PrizeDialogFragment;
import com.dallara.mobile.view.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ResultCallback;
import unnamed.RxBus;
import unnamed.SubscriptionHandle;

/** The ad forms AdService runs, against the ad server and app server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {

    private AdStandIns standIns;
    private BaseActivity activity;
    /**
     * A CopyOnWriteArrayList, because callbacks may add entries from other threads while the test
     * thread reads.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        standIns = AdStandIns.start();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    private <T> ResultCallback<T> recorder() {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                events.add("success " + result);
            }

            @Override
            public void onError(Throwable error) {
                events.add("error " + error.getMessage());
            }
        };
    }

    @Test
    public void rewardVideoIsDownloadedPlayedAndPaidByTheAppServer() throws Exception {
        List<EventReward> rewards = new CopyOnWriteArrayList<>();
        // Subscribed before the load so no EventReward is missed; disposed after the first one
        // arrives so it does not outlive the test.
        SubscriptionHandle subscription = RxBus.getInstance().toObservable(EventReward.class).subscribe(rewards::add);
        // The action and button text passed here are the ones the reward event must carry, as
        // asserted below.
        AdService.getInstance().loadRewardVideoWithReward(activity, true, "sign", "收下", recorder());
        RewardVideoActivity player = playDownloadedVideo(activity);
        assertEquals(View.VISIBLE, player.infoLayout.getVisibility());
        assertEquals("夏日清凉饮品限时特惠", player.infoTitle.getText().toString());
        player.videoAdClose.performClick();
        assertTrue(player.isFinishing());

        // The payment arrives after the player has finished, on another thread, hence the wait.
        standIns.await(() -> !rewards.isEmpty());
        subscription.dispose();
        // The event carries the server's gold, 20, with the action and button text passed in;
        // events stays empty because no recorder callback fired.
        assertEquals(Long.valueOf(20), rewards.get(0).rewardValue);
        assertEquals("sign", rewards.get(0).action);
        assertEquals("收下", rewards.get(0).buttonText);
        assertTrue(events.isEmpty());
        // The ad server must have served the video file and received every listed tracking path
        // for the same ad id: show, start, one second played, complete and end card close.
        standIns.await(() -> standIns.adServer.received().containsAll(Arrays.asList("/video/ad.mp4",
                "/track/show/3004/1", "/track/videoStart/3004/1", "/track/videoPlayed1s/3004/1",
                "/track/videoComplete/3004/1", "/track/endcardClose/3004/1")));
    }

    /** Downloads the video the activity's reward ad asked for and plays it to its end card. */
    private RewardVideoActivity playDownloadedVideo(BaseActivity activity) throws Exception {
        standIns.completeDownloads();
        // completeDownloads lets the pending video download finish; the player's start is then
        // awaited on the activity's shadow.
        standIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), intent.getComponent().getClassName());

        // the downloaded video plays (2 s); the window gives the player its surface
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra(RewardVideoActivity.intentKeyVideoPath)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The player is built from the intent the activity started, so its video path is the one
        // registered just above.
        RewardVideoActivity player = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        player.mediaPlayer.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 36);
        // 2.5 s of looper time covers the 2 s clip, so playback completes before the player is
        // returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return player;
    }

    @Test
    public void thePrizeDialogsMoreGoldButtonPaysAVideoRewardAsTheNextPrize() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity answers an EventReward by showing a prize dialog tagged "prize"; idling
        // delivers the event.
        RxBus.getInstance().post(new EventReward(10L));
        shadowOf(Looper.getMainLooper()).idle();
        PrizeDialogFragment prize = (PrizeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("prize");
        assertEquals(View.VISIBLE, prize.binding.prizeTextOne.getVisibility());
        // the countdown enables the buttons
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Clicking prizeTextOne plays a reward video, whose payment becomes the next prize.
        prize.binding.prizeTextOne.performClick();
        playDownloadedVideo(main).videoAdClose.performClick();

        // The new dialog takes the same tag, so the wait needs one that is present and is a
        // different instance.
        standIns.await(() -> main.getSupportFragmentManager().findFragmentByTag("prize") != prize
                && main.getSupportFragmentManager().findFragmentByTag("prize") != null);
        PrizeDialogFragment next = (PrizeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("prize");
        // The next prize shows the video's 20 gold, with the continue label and the ad-video type.
        assertEquals(Long.valueOf(20), next.gold);
        assertEquals("继续领取金币", next.buttonText);
        assertEquals("ad-video", next.adType);
    }

    @Test
    public void thePrizeDialogCountsDownOnceOverAResumeAndIsMadeAgainWithTheActivity() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        PrizeDialogFragment prize = new PrizeDialogFragment(10L);
        prize.setAdType("ad-video");
        prize.show(controller.get().getSupportFragmentManager(), "prize");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The pause and resume come 500 ms after showing; the countdown must go on, not start
        // over.
        controller.pause().resume();
        // the buttons wait three seconds from the first tick
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // 500 + 2000 ms is 2.5 s, under the three seconds, so the button must still be disabled.
        assertFalse(prize.binding.prizeTextOne.isEnabled());

        // recreate destroys and rebuilds the activity; the restored dialog must keep its gold, 10,
        // and rebuild its view.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PrizeDialogFragment again = (PrizeDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("prize");
        assertEquals(Long.valueOf(10), again.gold);
        assertEquals(View.VISIBLE, again.binding.prizeTextOne.getVisibility());
    }

    @Test
    public void thePrizeDialogsVideoThatFailsAfterTheDialogClosedShowsTheError() throws Exception {
        PrizeDialogFragment prize = new PrizeDialogFragment(10L);
        prize.setAdType("ad-video");
        prize.show(activity.getSupportFragmentManager(), "prize");
        // Four seconds pass the three-second countdown, so the button takes the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // the video's ad request gets an empty answer
        System.setProperty(AdRequest.AD_SERVER_URL_PROPERTY, standIns.url("/none"));
        prize.binding.prizeTextOne.performClick();
        // the dialog is gone before the answer comes
        activity.getSupportFragmentManager().executePendingTransactions();
        // The error must still reach the user after the dialog closed: it appears on the activity
        // as a fragment tagged prize-fragment.
        standIns.await(() -> activity.getSupportFragmentManager().findFragmentByTag("prize-fragment") != null);
    }

    @Test
    public void splashCountsDownTheServersSecondsThenDismisses() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // showSplashAd fills the container and reports to recorder when the splash ends.
        AdService.getInstance().showSplashAd(activity, container, recorder());
        TextView skip = container.findViewById(R.id.skip_view);
        standIns.await(() -> skip.getVisibility() == View.VISIBLE);
        // The countdown starts at 3, the seconds the ad server sends.
        assertEquals("跳过 3", skip.getText().toString());

        // After 2.5 s the label reads 1 and nothing is reported; 600 ms more passes 3 s, and the
        // splash ends with success null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("跳过 1", skip.getText().toString());
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("[success null]", events.toString());
        standIns.await(() -> standIns.adServer.received().contains("/track/show/3003/1"));
    }

    @Test
    public void interstitialShowsInAPopupThatItsCloseButtonDismisses() throws Exception {
        AdService.getInstance().loadInterstitialAd(activity, recorder());
        // The load's outcome, success or error, lands in events; only after that is showing tried.
        standIns.await(() -> !events.isEmpty());
        AdService.getInstance().showInterstitialAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The popup view is reached through AdService's nordaRia field; being attached to a window
        // means it is shown.
        View popup = AdService.getInstance().nordaRia.mInterstitialAd.adContainer;
        assertTrue(popup.isAttachedToWindow());
        // While the popup shows, the activity window is dimmed to alpha 0.5; closing it brings
        // alpha back to 1.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        popup.findViewById(R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAttachedToWindow());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }
}
