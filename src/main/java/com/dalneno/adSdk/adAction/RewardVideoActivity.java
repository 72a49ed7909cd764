/*
 * Shows a full-screen rewarded video ad, configured through static fields that must be set before
 * the activity starts. onCreate finishes at once if the ad item or the listener is missing.
 * initVideo takes a local video path from the intent or downloads the ad's video, then calls
 * showRewardAd. showRewardAd wires player callbacks that update the countdown, fire per-second
 * tracking and send the start, interrupt and complete reports. After playback it shows an HTML end
 * card or a native info panel with a close button, then grants the reward. Back presses are
 * ignored while the video plays, and each call to finish notifies the listener that the ad was
 * dismissed.
 */
package com.dalneno.adSdk.adAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adPlatform.NordaRiaPlatform;
import com.dalneno.adSdk.common.DownloadProgressBar;
import com.dalneno.adSdk.common.TextureVideoPlayer;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.felinksdk.R;

import nordaria.download.FileDownloader;

import java.util.ArrayList;

import unnamed.ClickCallback;
import unnamed.DeepLinkUtils;

public class RewardVideoActivity extends Activity {
    /**
     * These static fields are shared by every instance and are not cleared here, so they still
     * point at the last ad after the screen closes.
     */
    public static NordaRiaPlatform adPlatform = null;
    public static String intentKeyVideoPath = "INTENT_KEY_VIDEO_PATH";
    public static RewardVideoAdListener rewardListener = null;
    public static RequestResult.NordaRiaItem.NordaRiaSubItem adSubItem = null;
    public static String TAG = "xxx";
    public Activity activity = null;
    public FileDownloader videoDownloader = null;
    public FileDownloader.DownloadTask videoDownloadTask = null;
    public String videoPath = null;
    /**
     * Makes sure the end-card click report is sent for the first touch only.
     */
    public boolean hasClicked = false;
    public boolean muted = false;
    /**
     * True from showRewardAd until playback finishes; while it is true, onBackPressed does
     * nothing.
     */
    public boolean isPlaybackStarted = false;
    public boolean hasAdInfo = false;

    /**
     * This flag and the next one make the start and interrupt reports fire once per activity
     * instance.
     */
    public boolean hasReportedVideoStart = false;
    public boolean hasReportedInterrupt = false;
    /**
     * Set when the player is not ready at the moment showRewardAd runs; onPlayerReady clears it
     * and starts playback.
     */
    public boolean pendingPlay = false;

    public FrameLayout rewardRoot;
    public FrameLayout videoRewardContainer;
    public ImageView videoAdMute;
    public TextView rewardAdCountdown;
    public RelativeLayout videoRewardBar;
    public WebView rewardBrowserWebView;
    public ImageView videoAdClose;
    public TextView videoSkipAdBtn;
    public DownloadProgressBar downloadProgressBar;
    public TextureVideoPlayer mediaPlayer;

    public ImageView rewardAdIcon;
    public TextView rewardAdAppName;
    public TextView rewardAdDesc;
    public TextView rewardAdDownload;
    public LinearLayout infoLayout;
    public ImageView infoIcon;
    public TextView infoTitle;
    public TextView infoDesc;
    public TextView infoDownload;

    @Override
    public void finish() {
        // finish is reached from back, the close button, an APK link and the early exit in
        // onCreate, so the listener hears onAdDismissed on each of those paths when it is set.
        if (rewardListener != null) {
            rewardListener.onAdDismissed();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if(!isPlaybackStarted)
        {
            // The end-card close is reported only when the close button is showing, which
            // onPlayingFinish arranges; backing out while the video is still downloading sends no
            // report.
            if(videoAdClose.getVisibility() == View.VISIBLE)
            {
                adPlatform.reportOnDalnenoEndcardClose(activity, adSubItem.video.endcardClose);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26, where orientation is left as is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_rewardvideo);
        bindViews();
        // The static fields must be assigned by the launcher; views are bound first so the layout
        // exists even on this early exit.
        if (adSubItem == null || rewardListener == null) {
            finish();
            return;
        }
        initVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // The system download is cancelled only if the task was still registered with the
        // downloader, using the task's own download id.
        if (videoDownloader != null && videoDownloader.tasks.remove(videoDownloadTask)) {
            videoDownloader.downloadManager.remove(videoDownloadTask.getDownloadId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only real playback, which leaves the player in the pause state that onResume
        // checks before resuming.
        if(mediaPlayer!= null && mediaPlayer.mState == TextureVideoPlayer.State.palying && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mediaPlayer!= null && mediaPlayer.mState == TextureVideoPlayer.State.pause && !mediaPlayer.isPlaying())
        {
            mediaPlayer.resume();
        }
    }

    /**
     * Expects videoPath to be set; it is called either directly from initVideo or from the
     * download callback.
     */
    public final void showRewardAd() {
        downloadProgressBar.setVisibility(View.GONE);
        isPlaybackStarted = true;

        videoAdMute.setVisibility(View.VISIBLE);
        videoAdMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muted = !muted;
                int resid = muted ? R.drawable.mute : R.drawable.unmute;
                videoAdMute.setImageResource(resid);
                mediaPlayer.mute(muted);
            }
        });

        // The info bar needs both a title and an icon URL; a missing description alone does not
        // hide it.
        if (!TextUtils.isEmpty(adSubItem.title) && adSubItem.icon != null && !TextUtils.isEmpty(adSubItem.icon.src)) {
            hasAdInfo = true;
        } else {
            hasAdInfo = false;
        }

        if (hasAdInfo) {//不为空栏时才显示
            bindAdInfo(activity, adSubItem, videoRewardBar);
        }

        mediaPlayer.setVideoMode(TextureVideoPlayer.MODE_KEEP_RATIO);
        mediaPlayer.setOnVideoPlayingListener(new TextureVideoPlayer.OnVideoPlayingListener() {

            // Starts at -1 so the first tick always draws the countdown.
            private int lastCountdown = -1;

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight) {
                // Fill the screen width and keep the video's aspect ratio
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mediaPlayer.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                // The width is set to the screen width and the height is scaled to match. Example:
                // a 1080-px screen and a 640x360 video give 1080 / 640 * 360 = 607 px.
                layoutParams.height = (int) (layoutParams.width / (float) videoWidth * videoHeight);
            }

            @Override
            public void onRestart() {
                Log.e(TAG, "onRestart");
            }

            @Override
            public void onPlaying(int totalMs, int playedMs) {
                int leftDuration = totalMs - playedMs;
                if (leftDuration > 0) {
                    // Integer division floors the value: 4500 ms left shows 4, and 999 ms left
                    // shows 0. Ticks with no time left do not update the view.
                    int countDown = leftDuration / 1000;
                    if (countDown != lastCountdown) {
                        lastCountdown = countDown;
                        rewardAdCountdown.setVisibility(View.VISIBLE);
                        rewardAdCountdown.setText(lastCountdown + "");
                    }
                }
                // Tracking fires once for each whole second that a tick lands in. If ticks jump
                // from second 2 to second 4, the entry for second 3 never fires.
                int playedSec = playedMs / 1000;
                if (playedSec != lastPlayedSec) {
                    lastPlayedSec = playedSec;
                    reportVideoTracking(lastPlayedSec);
                }
                Log.e(TAG, "playing_总时长：" + totalMs + ",播放进度:" + playedMs);
            }
            // This field is declared after the method that uses it, which Java allows inside an
            // anonymous class.
            private int lastPlayedSec = -1;

            @Override
            public void onPlayingFinish() {
                // Skips all UI work and reporting if the activity has already been destroyed when
                // playback ends.
                if (!NordaRiaPlatform.isDestroy(activity)) {
                    Log.e(TAG, "onPlayingFinish");
                    adPlatform.reportOnDalnenoVideoComplete(activity, adSubItem.video.videoComplete);
                    rewardAdCountdown.setVisibility(View.INVISIBLE);
                    videoAdMute.setVisibility(View.INVISIBLE);
                    videoAdClose.setVisibility(View.VISIBLE);
                    videoRewardBar.setVisibility(View.INVISIBLE);
                    // An HTML end card takes priority; otherwise a native info panel is shown if
                    // there is a title. With neither, only the close button appears, and no
                    // ad-show report is sent.
                    if (!TextUtils.isEmpty(adSubItem.video.endcardHtml)) {
                        rewardBrowserWebView.setVisibility(View.VISIBLE);
                        loadEndcardHtml(rewardBrowserWebView, adSubItem.video.endcardHtml);
                        adPlatform.reportOnDalnenoVideoAdShow(activity, adSubItem.video.videoAdShow);
                    } else if (!TextUtils.isEmpty(adSubItem.title)) {
                        adPlatform.reportOnDalnenoVideoAdShow(activity, adSubItem.video.videoAdShow);
                        infoLayout.setVisibility(View.VISIBLE);
                        if(adSubItem.icon != null && !TextUtils.isEmpty(adSubItem.icon.src)) {
                            Glide.with(activity).load(adSubItem.icon.src).into(infoIcon);
                        }else{
                            infoIcon.setVisibility(View.GONE);
                        }
                        infoTitle.setText(adSubItem.title);
                        infoDesc.setText(adSubItem.desc);
                        infoDownload.setText(adSubItem.ctaText);
                        infoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adPlatform.onNordaRiaClick(activity, adSubItem, rewardListener, new Point(0, 0));
                            }
                        });
                    }
                    videoAdClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adPlatform.reportOnDalnenoEndcardClose(activity, adSubItem.video.endcardClose);
                            finish();
                        }
                    });
                    // Clearing the flag lets back presses close the screen again. The reward is
                    // granted only here, on natural completion, and never on an early exit.
                    isPlaybackStarted = false;
                    rewardListener.onReward();
                    rewardListener.onVideoComplete();
                }
            }

            @Override
            public void onRequestPause() {
                if(mediaPlayer != null){
                    mediaPlayer.pause();
                }
            }

            @Override
            public void onPlayerReady() {
                // Pairs with the pendingPlay branch at the end of showRewardAd, so playback starts
                // as soon as the player reports it is ready.
                if(pendingPlay)
                {
                    pendingPlay = false;
                    mediaPlayer.play();
                }
            }

            @Override
            public void onStart() {
                Log.e(TAG, "onstart");
                if (!hasReportedVideoStart) {
                    hasReportedVideoStart = true;
                    adPlatform.reportOnDalnenoVideoStart(activity, adSubItem.video.videoStart);
                }
            }

            @Override
            public void onPause() {
                Log.e(TAG, "onPause");
                // Sent at most once, even if the player pauses many times, including through the
                // activity's own onPause.
                if (!hasReportedInterrupt) {
                    hasReportedInterrupt = true;
                    adPlatform.reportOnDalnenoVideoInterrupt(activity, adSubItem.video.videoInterrupt);
                }
            }
        });
        mediaPlayer.setUrl(videoPath);
        // If the player is not ready yet, the play request is deferred to onPlayerReady.
        if(mediaPlayer.isMediaPlayerReady())
        {
            mediaPlayer.play();
        }
        else
        {
            pendingPlay = true;
        }
    }

    public final void bindViews() {
        rewardRoot = (FrameLayout) findViewById(R.id.reward_root);
        videoRewardContainer = (FrameLayout) findViewById(R.id.video_reward_container);
        videoAdMute = (ImageView) findViewById(R.id.video_ad_mute);
        rewardAdCountdown = (TextView) findViewById(R.id.reward_ad_countdown);
        videoRewardBar = (RelativeLayout) findViewById(R.id.video_reward_bar);
        rewardBrowserWebView = (WebView) findViewById(R.id.reward_browser_webview);
        videoAdClose = (ImageView) findViewById(R.id.video_ad_close);
        videoSkipAdBtn = (TextView) findViewById(R.id.video_skip_ad_btn);
        downloadProgressBar = (DownloadProgressBar) findViewById(R.id.download_progress_bar);
        mediaPlayer = (TextureVideoPlayer) findViewById(R.id.media_player);
        rewardAdIcon = (ImageView) findViewById(R.id.reward_ad_icon);
        rewardAdAppName = (TextView) findViewById(R.id.reward_ad_appname);
        rewardAdDesc = (TextView) findViewById(R.id.reward_ad_desc);
        rewardAdDownload = (TextView) findViewById(R.id.reward_ad_download);
        infoLayout = (LinearLayout) findViewById(R.id.info_layout);
        infoIcon = (ImageView) findViewById(R.id.info_icon);
        infoTitle = (TextView) findViewById(R.id.info_title);
        infoDesc = (TextView) findViewById(R.id.info_desc);
        infoDownload = (TextView) findViewById(R.id.info_download);
    }

    public final void initVideo() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A path passed in the intent wins; only an empty or missing path triggers a download
            // of the ad's vurl.
            videoPath = bundle.getString(intentKeyVideoPath);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            showRewardAd();
        } else {
            videoDownloader = FileDownloader.getInstance(this);
            FileDownloader.DownloadTask downloadTask = new FileDownloader.DownloadTask(adSubItem.video.vurl);
            videoDownloadTask = downloadTask;
            videoDownloader.download(downloadTask, new ClickCallback<String>() {
                @Override
                public void callback(int status, String result) {
                    // Status 1 splits the result on ";;;" and takes element [1] as the path;
                    // status 3 uses the result directly. Status 2 only notifies the listener, so
                    // no video is shown and the screen stays open until the user backs out.
                    switch (status) {
                        case 1: {
                            String[] paths = result.split(";;;");
                            videoPath = paths[1];
                            RewardVideoActivity.rewardListener.onVideoDownloadSuccess();
                            showRewardAd();
                        }
                        break;
                        case 2: {
                            RewardVideoActivity.rewardListener.onVideoDownloadFailed();
                        }
                        break;
                        case 3: {
                            videoPath = result;
                            RewardVideoActivity.rewardListener.onVideoDownloadSuccess();
                            showRewardAd();
                        }
                        break;
                    }
                }
            });
            // The bar follows the system download only when an id other than -1 was assigned and
            // showRewardAd has not already hidden the bar.
            if (downloadTask.getDownloadId() != -1 && downloadProgressBar.getVisibility() != View.GONE) {
                downloadProgressBar.setDownloadId(downloadTask.getDownloadId());
            }
        }
    }

    public final void loadEndcardHtml(WebView webView, String html) {
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setPluginState(WebSettings.PluginState.ON);
        websettings.setDomStorageEnabled(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setDatabaseEnabled(true);
        websettings.setGeolocationEnabled(true);
        websettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        websettings.setTextZoom(100);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Deep links go to DeepLinkUtils, and if one fails to open it is only logged.
                if (DeepLinkUtils.isNotHttpUrl(url)) {
                    boolean result = DeepLinkUtils.openDeepLink(view.getContext(), url);
                    if (!result) {
                        Log.e("xxx", "deepLink open fail " + url);
                    }
                } else {
                    Uri uri = Uri.parse(url);
                    // For other schemes, a browsable VIEW intent is started, and any failure is
                    // caught and printed.
                    if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            view.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (url.toLowerCase().contains(".apk")) {
                        NordaRiaPlatform.startDownloadExecute(url, view.getContext(), adSubItem);
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RewardVideoActivity.this.finish();
                            }
                        }, 400L);
                    } else {
                        view.loadUrl(url);
                    }

                }
                // Always returns true, so the WebView never navigates by itself; only the explicit
                // loadUrl above loads plain pages.
                return true;
            }

        });

        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first ACTION_DOWN sends the click report. Returning false lets the
                // WebView still handle every touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!hasClicked) {
                        hasClicked = true;
                        adPlatform.reportOnClick(activity, adSubItem.ctrackUrls, new Point(0, 0));
                    }
                }
                return false;
            }
        });
    }

    /**
     * 绑定广告info
     */
    public final void bindAdInfo(Context context, RequestResult.NordaRiaItem.NordaRiaSubItem item, ViewGroup view) {
        // The caller has already checked that icon and icon.src are present.
        Glide.with(context).load(item.icon.src).into(rewardAdIcon);

        rewardAdAppName.setText(item.title);
        // Without a description, the app name may use two lines; with one, the name is kept to a
        // single line.
        if (TextUtils.isEmpty(item.desc)) {
            rewardAdDesc.setVisibility(View.GONE);
            rewardAdAppName.setMaxLines(2);
        } else {
            rewardAdDesc.setText(item.desc);
            rewardAdAppName.setSingleLine();
        }
        rewardAdDownload.setText(item.ctaText);

        // The whole bar passed in becomes the click target, not just the CTA text.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adPlatform.onNordaRiaClick(context, item, rewardListener, new Point(0, 0));
            }
        });

        view.setVisibility(View.VISIBLE);
    }

    /**
     * 上报视频监测
     */
    public final void reportVideoTracking(int secTime) {
        // Only the first entry whose playSec equals secTime is reported; later entries for the
        // same second are skipped.
        ArrayList<RequestResult.NordaRiaItem.NordaRiaSubItem.VideoTracking> videoTracking = adSubItem.video.videoTracking;
        if (videoTracking == null || videoTracking.size() == 0) {
            return;
        }
        for (int i = 0; i < videoTracking.size(); i++) {
            if (videoTracking.get(i).playSec == secTime) {
                adPlatform.reportOnDalnenoVideoTracking(activity, videoTracking.get(i).urls);
                Log.e(TAG, "sendVideoTracking:time:" + secTime + ",urls:" + videoTracking.get(i).urls);
                return;
            }
        }
    }
}
