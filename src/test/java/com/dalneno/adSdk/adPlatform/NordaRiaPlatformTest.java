package com.dalneno.adSdk.adPlatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StandInServer.recorder;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalneno.adSdk.adAction.InstallReporter;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.request.RequestResult.NordaRiaItem.NordaRiaSubItem;
import com.dalneno.felinksdk.receiver.ReceiveService;
import com.dallara.mobile.service.AdService;
import com.dallara.mobile.service.AdStandIns;
import com.dallara.mobile.view.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ResultCallback;

/** The own platform's click on an app ad, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NordaRiaPlatformTest {

    private AdStandIns standIns;
    /**
     * A copy-on-write list lets listener calls append from any thread while the test thread reads
     * the list in waits and assertions.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        standIns = AdStandIns.start();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void itemsWithoutTheirCreativeFailAndAreNotShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NordaRiaPlatform platform = new NordaRiaPlatform(false);
        // A new sub-item has neither video nor image set, so every form below has no creative to
        // use.
        NordaRiaSubItem item = new NordaRiaSubItem();
        platform.loadRewardVideoAd(activity, item, recorder(RewardVideoAdListener.class, events::add));
        platform.showBannerAd(activity, item, new FrameLayout(activity), recorder(BannerAdListener.class, events::add), null);
        platform.loadInterstitialAd(activity, item, null, recorder(InterstitialAdListener.class, events::add));
        // The show call takes no listener, so the three failures expected come from the three
        // calls that were given one.
        platform.showInterstitialAd(activity);
        assertEquals(Arrays.asList("onAdFailed", "onAdFailed", "onAdFailed"), events);
    }

    @Test
    public void prefetchPollingEndsWhenTheVideoDownloadFails() throws Exception {
        NordaRiaPlatform platform = new NordaRiaPlatform(false);
        NordaRiaSubItem item = new NordaRiaSubItem();
        item.video = new NordaRiaSubItem.Video();
        item.video.vurl = standIns.url("/ad.mp4");
        item.video.prefetch = 1;
        Application application = RuntimeEnvironment.getApplication();
        platform.loadRewardVideoAd(application, item, recorder(RewardVideoAdListener.class, events::add));
        // The helper's first task holds the DownloadManager id of that prefetch request.
        long id = platform.mDownloadHelper.tasks.get(0).getDownloadId();
        // Marking the shadow request FAILED means the next status poll sees a failure, which
        // should end the polling.
        shadowOf(shadowOf((DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id))
                .setStatus(DownloadManager.STATUS_FAILED);
        // a cancelled timer takes no more tasks
        standIns.await(() -> {
            // The wait repeats until schedule throws IllegalStateException, which java.util.Timer
            // does once it has been cancelled; while the timer is live the empty task is merely
            // queued 60 s out and the lambda returns false.
            try {
                platform.mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 60000);
                return false;
            } catch (IllegalStateException cancelled) {
                return true;
            }
        });
    }

    @Test
    public void adDownloadIdsAreMatchedWholeAndTheOldestIsDroppedWhole() {
        Application application = RuntimeEnvironment.getApplication();
        // Id 10 is a substring of 100000, so a check that matched text inside the stored string
        // would answer true; the expected false shows ids are compared whole.
        InstallReporter.saveDownloadId(application, 100000);
        assertFalse(InstallReporter.isAdDownloadId(application, 10));
        // Six saves in all (100000 and then 1 to 5) leave five ids, so the oldest id, 100000, is
        // removed as a unit and not cut down character by character.
        for (long id = 1; id <= 5; id++) {
            InstallReporter.saveDownloadId(application, id);
        }
        // Each id is stored wrapped in two underscores on both sides, so id 1 becomes __1__ and
        // the record is their concatenation.
        assertEquals("__1____2____3____4____5__",
                InstallReporter.getSharePreferences(application).getString("download_id_data", ""));
    }

    @Test
    public void clickApiAppIsDownloadedInstalledAndReportedWithTheClickId() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        List<NativeAdItem> ads = new CopyOnWriteArrayList<>();
        // The result is collected into a thread-safe list, and any load error is rethrown as an
        // AssertionError.
        AdService.getInstance().loadFeedAd(activity, true, 3, new ResultCallback<List<? extends NativeAdItem>>() {
            @Override
            public void onSuccess(List<? extends NativeAdItem> items) {
                ads.addAll(items);
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        // Feed items arrive asynchronously, so the test waits until the callback has filled the
        // list.
        standIns.await(() -> !ads.isEmpty());
        // the third creative resolves its click through the click API, then downloads the app
        NativeAdItem ad = ads.get(2);
        assertTrue(ad.isDownloadApp());
        FrameLayout card = new FrameLayout(activity);
        ad.bindAdToView(card, null);
        long now = SystemClock.uptimeMillis();
        // The touch down at (12, 34) before the click supplies the coordinates that come back as
        // x=12&y=34 in the click and click-track URLs.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));
        card.performClick();
        standIns.completeDownloads();

        Application application = RuntimeEnvironment.getApplication();
        // An APK is handed to the system installer as an ACTION_VIEW intent whose MIME type is the
        // package-archive type.
        Intent installer = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(ReceiveService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
        // the system starts the service; the user installs the app
        Robolectric.buildService(ReceiveService.class).create();
        application.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.dallara.adsample")));
        // Idling the main looper delivers the package-added broadcast to any registered receiver
        // before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();

        // containsAll checks only that these requests are present, not their order or any others;
        // the clickid 3002-3-1 must be carried on the click, downloaded and installed tracks.
        standIns.await(() -> standIns.adServer.received().containsAll(Arrays.asList(
                "/click/3002/3?x=12&y=34", "/track/click/3002/3?x=12&y=34&clickid=3002-3-1",
                "/app/com.dallara.adsample.apk", "/track/downloaded/3002/3?clickid=3002-3-1",
                "/track/installed/3002/3?clickid=3002-3-1")));
    }
}
