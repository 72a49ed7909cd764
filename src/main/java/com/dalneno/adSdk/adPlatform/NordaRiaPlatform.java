/*
 * Adapts one ad source's response items (a NordaRiaItem wrapper and its NordaRiaSubItem entries)
 * to the SDK's native feed, splash, banner, reward video and interstitial formats. Image formats
 * check the first screenshot URL, load it with Glide into a SimpleTarget, and only then wire
 * close, touch and click listeners and fire listener callbacks. Every click ends in
 * onNordaRiaClick, which tries a deep link, then the listener hook, then per-actionName handling
 * (launch an installed app, download an APK, a GdtClickRequest lookup, or an in-app web view), and
 * then reports click tracking. Reward video and interstitial take two steps: the load method
 * stores the item, listener and views in instance fields, the matching show method reads them
 * later, and onDestroy releases the popup, downloader and timer. lastTouchDownXY is shared by
 * every touch listener of one instance, while hasReportList is static and shared by all instances.
 */
package com.dalneno.adSdk.adPlatform;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adAction.InstallReporter;
import com.dalneno.adSdk.adAction.RewardVideoActivity;
import com.dalneno.adSdk.adAction.WebViewActivityForJS;
import com.dalneno.adSdk.adListener.AdListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.GdtClickRequest;
import com.dalneno.adSdk.request.RequestResult.NordaRiaItem;
import com.dalneno.adSdk.request.RequestResult.NordaRiaItem.NordaRiaSubItem;
import com.dalneno.felinksdk.R;
import com.dalneno.felinksdk.receiver.ReceiveService;

import nordaria.download.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdTypeHandler;
import unnamed.ClickCallback;
import unnamed.FeedRequest;
import unnamed.DalnenoNativeAdItem;
import unnamed.DeepLinkUtils;
import unnamed.AdUiUtils;
import unnamed.FileNameUtils;

public class NordaRiaPlatform extends AdTypeHandler {
    /**
     * When false, checkPermission reports the storage permission as granted without asking the
     * system.
     */
    public boolean nordaRiaCheckPermissions = true;

    public NordaRiaPlatform(boolean nordaRiaCheckPermissions) {
        this.nordaRiaCheckPermissions = nordaRiaCheckPermissions;
    }

    @Override
    public boolean checkPermission(Context context) {
        if (!nordaRiaCheckPermissions) {
            return true;
        }
        // checkCallingOrSelfPermission passes if either this process or the current IPC caller
        // holds the write-storage permission.
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    /** 获取广告展示任务 */
    @Override
    public ArrayList<String> getAdShowUrls(Object adItem) {
        // Callers must pass a NordaRiaSubItem here, even though isThisTypeAd also accepts the
        // wrapper; any other type throws ClassCastException.
        return ((NordaRiaItem.NordaRiaSubItem) adItem).imptrackUrls;
    }

    /** 获取广告填充任务 */
    @Override
    public ArrayList<String> getAdFillUrls(Object adItem) {
        // This source has no fill-tracking URLs, and the method returns null rather than an empty
        // list, so callers must handle null.
        return null;
    }

    @Override
    public boolean isThisTypeAd(Object adItem) {
        // Both types count because the feed path receives the NordaRiaItem wrapper, while the
        // single-ad formats cast to NordaRiaSubItem.
        return adItem != null && (adItem instanceof NordaRiaSubItem || adItem instanceof NordaRiaItem);
    }

    /**
     * 原生广告加载
     *
     * @param adItem API返回原生广告原始数据
     * @param adListener 原生广告加载监听
     */
    @Override
    public void loadFeedAds(final Context context, FeedRequest request, Object adItem, final OnNativeAdLoadListener adListener) {
        // Unlike the other formats, the feed path casts to the wrapper, which holds the whole ads
        // list.
        onDalnenoNativeAdLoaded((NordaRiaItem) adItem, adListener);
    }

    /**
     * Wraps each sub-item in a DalnenoNativeAdItem with a 1-based index. One ReportListener is
     * shared by all of them and maps an index back through index - 1 into both items and
     * nordaRiaItem.ads. Both lists are filled in the same order, so the third ad gets index 3, and
     * its click resolves to ads.get(2) and items.get(2).
     */
    private void onDalnenoNativeAdLoaded(final NordaRiaItem nordaRiaItem, final OnNativeAdLoadListener adListener) {
        final ArrayList<NativeAdItem> items = new ArrayList<>();

        // 自定义ui的点击和曝光上报回调
        NativeAdItem.ReportListener reportListener = new NativeAdItem.ReportListener() {
            // The float touch coordinates are truncated to ints for the click-macro point. The
            // per-item listener is passed on, so onAdClick reaches the listener attached to that
            // feed item.
            @Override
            public void nativeAdOnClicked(final Context context, final int index, final float[] touchDownXY) {
                // 点击上报
                onNordaRiaClick(context, nordaRiaItem.ads.get(index - 1),
                        ((DalnenoNativeAdItem) items.get(index - 1)).getAdItemListener(),
                        new Point((int) touchDownXY[0], (int) touchDownXY[1]));
            }

            // Impression URLs are reported first. onAdPresent is sent only when the item has a
            // listener attached, since the feed item may be shown without one.
            @Override
            public void nativeAdReportOnShow(final Context context, final int index) {
                // 曝光上报
                reportOnShow(context, nordaRiaItem.ads.get(index - 1).imptrackUrls, index);
                if (((DalnenoNativeAdItem) items.get(index - 1)).getAdItemListener() != null) {
                    ((DalnenoNativeAdItem) items.get(index - 1)).getAdItemListener().onAdPresent();
                }
            }
        };
        // Starts at 1 so that the index - 1 lookups in the ReportListener address the matching
        // element.
        int index = 1;
        for (NordaRiaSubItem nordaRia : nordaRiaItem.ads) {
            DalnenoNativeAdItem adItem = new DalnenoNativeAdItem(nordaRia, index);
            adItem.setReportListener(reportListener);
            items.add(adItem);
            index++;
        }

        // Delivered synchronously after the loop. An empty ads list yields an empty list, while a
        // null ads list throws NullPointerException in the loop before this call.
        adListener.onAdLoad(items);
    }

    /** 开屏广告 */
    @Override
    public boolean isNeedShowSplashCountdownView() {
        // This source does not draw its own countdown, so the splash host is always asked to show
        // its countdown view.
        return true;
    }

    @Override
    public void showSplashAd(final Context context, Object adItem, final ViewGroup spreadContainer, final ViewGroup
            adItemContainer, final TextView countdownView, final SplashAdListener adListener, long showTimePeriod) {

        final NordaRiaSubItem nordaRiaItem = (NordaRiaSubItem) adItem;
        // A null item, a missing or empty screenshot list, or an empty first src fails at once
        // without touching any views. Only the first screenshot is ever used.
        if (nordaRiaItem == null || nordaRiaItem.screenshots == null || nordaRiaItem.screenshots.size() <= 0 || TextUtils
                .isEmpty(nordaRiaItem.screenshots.get(0).src)) {
            adListener.onAdFailed("SplashAd nordaRia no data");
            return;
        }

        // The label row is made visible later only if this TextView has text, so leaving the mark
        // unset keeps the row hidden unless the layout already supplies text.
        if (!TextUtils.isEmpty(nordaRiaItem.adSourceMark)) {
            ((TextView) adItemContainer.findViewById(R.id.tv_ad_source)).setText(nordaRiaItem.adSourceMark);
        }

        // All view wiring and onAdPresent happen only once the image has arrived, so a failed load
        // never presents the ad or makes it clickable.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            //glide加载图片完成时回调
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ImageView adImg = adItemContainer.findViewById(R.id.splash_ad_img);
                adImg.setImageDrawable(resource);
                // Animated drawables such as GIFs do not play until start is called on them.
                if (resource instanceof Animatable) {
                    Animatable anim = (Animatable) resource;

                    // 判断是否正在运行，假如在运行就不用管它
                    if (!anim.isRunning()) {
                        anim.start();
                    }
                }
                if (((TextView) adItemContainer.findViewById(R.id.tv_ad_source)).getText().length() > 0) {
                    adItemContainer.findViewById(R.id.lv_ad_source).setVisibility(View.VISIBLE);
                }
                // 点击
                adItemContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            lastTouchDownXY[0] = motionEvent.getX();
                            lastTouchDownXY[1] = motionEvent.getY();

                        }
                        return false;
                    }
                });
                adItemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNordaRiaClick(context, nordaRiaItem, adListener,
                                new Point((int) lastTouchDownXY[0], (int) lastTouchDownXY[1]));
                    }
                });
                // Presented only after the image and click handling are in place.
                adListener.onAdPresent();

            }

            //glide加载图片失败时回调（如路径找不到等）
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                adListener.onAdFailed("load dalneno ad img timeout");
            }
        };

        // If the Activity is finishing or destroyed, Glide is never started, so neither
        // onAdPresent nor onAdFailed is called.
        if (!(context instanceof Activity) || !isDestroy((Activity) context)) {
            Glide.with(context).load(nordaRiaItem.screenshots.get(0).src).into(simpleTarget);
        }
    }

    /** 槽位横幅广告 */
    @Override
    public void showBannerAd(final Context context, Object adItem, final ViewGroup rootView, final BannerAdListener
            adListener, final Rect paddingRect) {
        // Inflated with rootView only so the layout params resolve; the view is not attached until
        // the image is ready.
        final ViewGroup adView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.banner_ad_layout,
                rootView, false);
        final NordaRiaSubItem nordaRiaItem = (NordaRiaSubItem) adItem;
        // Uses the same validation as the splash path: a usable first screenshot src is required.
        if (nordaRiaItem == null || nordaRiaItem.screenshots == null || nordaRiaItem.screenshots.size() <= 0 || TextUtils
                .isEmpty(nordaRiaItem.screenshots.get(0).src)) {
            adListener.onAdFailed("BannerAd nordaRia no data");
            return;
        }

        // Unlike the splash path, a missing source mark falls back to a fixed label, so the source
        // row is always shown once the image loads.
        if (!TextUtils.isEmpty(nordaRiaItem.adSourceMark)) {
            ((TextView) adView.findViewById(R.id.tv_ad_source)).setText(nordaRiaItem.adSourceMark);
        } else {
            ((TextView) adView.findViewById(R.id.tv_ad_source)).setText("广告");
        }

        // The platform icon loads on its own. A null resource is ignored, and the banner does not
        // wait for the icon.
        if (!TextUtils.isEmpty(nordaRiaItem.adPlatformIcon)) {
            if (!(context instanceof Activity) || !isDestroy((Activity) context)) {
                Glide.with(context).load(nordaRiaItem.adPlatformIcon).into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource != null) {
                            ImageView imageView = adView.findViewById(R
                                    .id.platform_icon);
                            imageView.setImageDrawable(resource);
                        }
                    }

                });
            }

        }

        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Existing content is removed only when the replacement image is ready, so a
                // failed load leaves the old banner in place.
                rootView.removeAllViews();
                // Padding values in paddingRect are dp and are converted to px; a null rect gives
                // zero padding on every side.
                int leftPadding = AdUiUtils.dipToPx(context, paddingRect == null ? 0f : paddingRect.left);
                int rightPadding = AdUiUtils.dipToPx(context, paddingRect == null ? 0f : paddingRect.right);
                int topPadding = AdUiUtils.dipToPx(context, paddingRect == null ? 0f : paddingRect.top);
                int bottomPadding = AdUiUtils.dipToPx(context, paddingRect == null ? 0f : paddingRect.bottom);
                rootView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                // The width passed on is the container width minus the horizontal padding in px,
                // for example 1080 - 24 - 24 = 1032. It is passed with the image's intrinsic width
                // and height to build the banner's layout params.
                rootView.addView(adView, getImageBannerLayoutParams(context,
                        rootView.getWidth() - leftPadding - rightPadding,
                        resource.getIntrinsicWidth(), resource.getIntrinsicHeight()));
                if (resource instanceof Animatable) {
                    Animatable anim = (Animatable) resource;

                    // 判断是否正在运行，假如在运行就不用管它
                    if (!anim.isRunning()) {
                        anim.start();
                    }
                }
                // The image is used as adView's background rather than being placed in an
                // ImageView. setBackground exists only from API 16, so older devices use the
                // deprecated setter.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.setBackground(resource);
                } else {
                    adView.setBackgroundDrawable(resource);
                }
                if (((TextView) adView.findViewById(R.id.tv_ad_source)).getText().length() > 0) {
                    adView.findViewById(R.id.lv_ad_source).setVisibility(View.VISIBLE);
                }
                // Closing hides the whole rootView with GONE and notifies onAdClosed. The ad view
                // itself stays attached.
                adView.findViewById(R.id.close_btn).setVisibility(View.VISIBLE);
                adView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rootView.setVisibility(View.GONE);
                        adListener.onAdClosed();
                    }
                });
                adView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            lastTouchDownXY[0] = motionEvent.getX();
                            lastTouchDownXY[1] = motionEvent.getY();

                        }
                        return false;
                    }
                });
                // Items flagged isCopyFormSdkItem get no click listener, so taps on them never
                // reach onNordaRiaClick.
                if (!nordaRiaItem.isCopyFormSdkItem) {
                    adView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onNordaRiaClick(context, nordaRiaItem, adListener,
                                    new Point((int) lastTouchDownXY[0], (int) lastTouchDownXY[1]));
                        }
                    });
                }
                adListener.onAdPresent();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                adListener.onAdFailed("load dalneno ad img timeout");
            }
        };
        if (!(context instanceof Activity) || !isDestroy((Activity) context)) {
            Glide.with(context).load(nordaRiaItem.screenshots.get(0).src).into(simpleTarget);
        }
    }

    /** 激励视频广告 */
    @Override
    public void loadRewardVideoAd(final Context context, Object adItem, final RewardVideoAdListener adListener) {
        // Earlier state is cleared first, so a failed load leaves showRewardVideoAd with nothing
        // to show.
        videoNordaRiaItem = null;
        mVideoPath = null;
        final NordaRiaSubItem nordaRiaItem = (NordaRiaSubItem) adItem;
        // The item itself is not null-checked, so a null adItem throws NullPointerException here.
        if (nordaRiaItem.video == null || TextUtils.isEmpty(nordaRiaItem.video.vurl)) {
            adListener.onAdFailed("RewardVideoAd nordaRia no video");
            return;
        }
        videoNordaRiaItem = nordaRiaItem;
        // The listener is stored for RewardVideoActivity. onAdPresent fires before any prefetch,
        // so a later storage or download failure follows an onAdPresent that has already been
        // sent.
        videoAdListener = adListener;
        adListener.onAdPresent();

        // Only prefetch == 1 downloads the video ahead of time. Any other value leaves mVideoPath
        // null, and showRewardVideoAd then adds no path extra.
        if (videoNordaRiaItem.video.prefetch == 1) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                adListener.onAdFailed("Environment.MEDIA_MOUNTED false");
                return;
            }
            // The download path needs API 9 or higher; below that the load is reported as failed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                final FileDownloader.DownloadTask downloadInfo = new FileDownloader.DownloadTask(nordaRiaItem.video.vurl);
                mDownloadHelper = FileDownloader.getInstance(context);
                mDownloadHelper.download(downloadInfo, new ClickCallback<String>() {
                    @Override
                    public void callback(int type, String filePath) {
                        switch (type) {
                            // A type 1 result has the form "id;;;path", so "42;;;/sdcard/v.mp4"
                            // stores "/sdcard/v.mp4". Type 3 delivers a bare path.
                            case 1: { // 下载成功，结果为 "下载id;;;文件路径"
                                String[] arr = filePath.split(";;;");
                                mVideoPath = arr[1];
                                adListener.onVideoDownloadSuccess();
                                break;
                            }
                            case 2: // 下载失败
                                adListener.onVideoDownloadFailed();
                                break;
                            case 3: // 结果为文件路径
                                mVideoPath = filePath;
                                adListener.onVideoDownloadSuccess();
                                break;
                        }
                    }
                });
                // Polling starts only when the task got a real download id, meaning not -1.
                if (downloadInfo.getDownloadId() != -1) {
                    // Any earlier poller is cancelled, so only one progress timer runs per
                    // instance.
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    final Timer timer = new Timer();
                    mTimer = timer;
                    // Polls once a second after a one-second delay. arr[2] holds the
                    // DownloadManager status, and progress is only logged. The timer stops itself
                    // on success, on failure, or on a status of 0.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            int[] arr = mDownloadHelper.queryProgress(downloadInfo.getDownloadId());
                            Log.e("eee", String.format("%d==%d==%d", arr[0], arr[1], arr[2]));
                            if (arr[2] == DownloadManager.STATUS_SUCCESSFUL || arr[2] == DownloadManager.STATUS_FAILED || arr[2] == 0) {
                                timer.cancel();
                            }// 下载成功、失败或已移除
                        }
                    }, 1000, 1000);
                }

            } else {
                adListener.onAdFailed("DownloadManager unavailable");
            }
        }
    }

    /**
     * Does nothing and calls no listener, so full-screen video from this source never loads.
     */
    @Override
    public void loadFullScreenVideoAd(Context context, Object adItem, final FlFullScreenVideoAdListener adListener) {

    }

    /** loadRewardVideoAd之后开始播放 */
    @Override
    public void showRewardVideoAd(final Activity activity) {
        // Needs a successful loadRewardVideoAd first; otherwise the call is a no-op.
        if (videoNordaRiaItem != null) {
            AdUiUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The item, this platform and the listener reach the activity through its
                        // static fields rather than the intent, so a second show overwrites them
                        // for any activity already open.
                        RewardVideoActivity.adSubItem = videoNordaRiaItem;
                        RewardVideoActivity.adPlatform = NordaRiaPlatform.this;
                        RewardVideoActivity.rewardListener = videoAdListener;
                        Intent intent = new Intent(activity, RewardVideoActivity.class);
                        // The local path is passed only if the prefetch has already finished;
                        // until then no path extra is added.
                        if (!TextUtils.isEmpty(mVideoPath)) {
                            intent.putExtra(RewardVideoActivity.intentKeyVideoPath, mVideoPath);
                        }
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // A failure to start the activity is only printed, and the listener is not
                        // notified.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void showPreloadRewardVideoAd(Activity activity, PreloadRewardVideoAdListener adListener) {
        if (adListener != null) {
            // Preloaded reward video is refused with code 4 and a message; nothing is shown.
            adListener.onShow(4, "Dalneno preload is not supported.");
        }
    }

    /**
     * Interstitial state written by loadInterstitialAd and read by showInterstitialAd and the
     * close handler.
     */
    public NordaRiaSubItem interstitialNordaRiaItem = null;
    public InterstitialAdListener adInterstitialListener = null;
    public ViewGroup adInterstitialView = null;
    public PopupWindow interstitialPopupWindow = null;

    @Override
    public void loadInterstitialAd(final Context context, Object adItem, ViewGroup adInterstitialView,
                                   final InterstitialAdListener adListener) {
        final NordaRiaSubItem nordaRiaItem = (NordaRiaSubItem) adItem;
        // Stored before validation, so after a failed load this field holds the rejected item
        // while the listener and view fields keep their earlier values.
        interstitialNordaRiaItem = nordaRiaItem;
        if (interstitialNordaRiaItem == null || interstitialNordaRiaItem.screenshots == null || interstitialNordaRiaItem.screenshots.size() <= 0 || TextUtils
                .isEmpty(interstitialNordaRiaItem.screenshots.get(0).src)) {
            adListener.onAdFailed("InterstitialAd nordaRia no data");
            return;
        }
        adInterstitialListener = adListener;
        this.adInterstitialView = adInterstitialView;

        // Unlike the other formats, onAdPresent fires at load time, before the image arrives,
        // except for copied items.
        if (!interstitialNordaRiaItem.isCopyFormSdkItem) {
            if (adInterstitialListener != null) {
                adInterstitialListener.onAdPresent();
            }
        }

        if (!TextUtils.isEmpty(nordaRiaItem.adSourceMark)) {
            ((TextView) adInterstitialView.findViewById(R.id.tv_ad_source)).setText(nordaRiaItem.adSourceMark);
        } else {
            ((TextView) adInterstitialView.findViewById(R.id.tv_ad_source)).setText("广告");
        }

        if (!TextUtils.isEmpty(nordaRiaItem.adPlatformIcon)) {
            if (!(context instanceof Activity) || !isDestroy((Activity) context)) {
                // The icon goes straight into the ImageView, without the null check the banner
                // path uses.
                Glide.with(context).load(nordaRiaItem.adPlatformIcon).into((ImageView) adInterstitialView.findViewById(R.id.platform_icon));
            }
        }
        final SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof Animatable) {
                    Animatable anim = (Animatable) resource;

                    // 判断是否正在运行，假如在运行就不用管它
                    if (!anim.isRunning()) {
                        anim.start();
                    }
                }
                ImageView adImg = adInterstitialView.findViewById(R.id.felinkinterstitial_ad_img);
                adImg.setImageDrawable(resource);
                if (((TextView) adInterstitialView.findViewById(R.id.tv_ad_source)).getText().length() > 0) {
                    adInterstitialView.findViewById(R.id.lv_ad_source).setVisibility(View.VISIBLE);
                }
                // The close button dismisses the popup if one exists and notifies onAdDismissed.
                // The popup field is not cleared, so the next show reuses it.
                adInterstitialView.findViewById(R.id.close_btn).setVisibility(View.VISIBLE);

                adInterstitialView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adListener.onAdDismissed();
                        if (interstitialPopupWindow != null) {
                            interstitialPopupWindow.dismiss();
                        }
                    }
                });
                // Same down-position capture as the other formats, and it writes the same shared
                // lastTouchDownXY array.
                adInterstitialView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            lastTouchDownXY[0] = motionEvent.getX();
                            lastTouchDownXY[1] = motionEvent.getY();

                        }
                        return false;
                    }
                });
                if (!nordaRiaItem.isCopyFormSdkItem) {
                    adInterstitialView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onNordaRiaClick(context, nordaRiaItem, adListener,
                                    new Point((int) lastTouchDownXY[0], (int) lastTouchDownXY[1]));
                        }
                    });
                }
                // onAdReady means the image is in the ImageView, which showInterstitialAd needs
                // for its size.
                adListener.onAdReady();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                adListener.onAdFailed("load dalneno ad img timeout");
            }
        };
        if (!(context instanceof Activity) || !isDestroy((Activity) context)) {
            Glide.with(context).load(nordaRiaItem.screenshots.get(0).src).into(simpleTarget);
        }
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
    }

    /** 普通图片 */
    @Override
    public void showInterstitialAd(Activity activity) {
        // The popup is built once and sized from the loaded image's intrinsic width and height.
        // Call this only after onAdReady; before that, the ImageView may have no drawable to read.
        if (adInterstitialView != null) {
            Drawable drawable = ((ImageView) adInterstitialView.findViewById(R.id.felinkinterstitial_ad_img))
                    .getDrawable();
            if (interstitialPopupWindow == null) {
                interstitialPopupWindow = showInterstitialPopup(activity, adInterstitialView,
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        // Nothing is shown if no interstitial view was ever loaded.
        if (interstitialPopupWindow == null) {
            return;
        }
        // Dims the activity behind the popup to half alpha before showing it centred on the decor
        // view.
        setBackgroundAlpha(activity, 0.5f);
        interstitialPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** 横幅视频广告 */
    public void showVideoBannerAd(final Context context, NativeAdItem adItem, final ViewGroup rootView, final BannerAdListener adListener, int adWidth, int adHeight) {
        // 自适应宽高比
        if (adWidth != 0) {
            // Sizes the height from the ad's aspect ratio and the current width. For example, a
            // 640x360 ad in a 1080px-wide root gives 360/640 × 1080 = 607. A root that has not
            // been laid out yet has width 0, which gives height 0.
            rootView.getLayoutParams().height = (int) (((float) adHeight / (float) adWidth) * rootView.getWidth());
        }
        rootView.removeAllViews();
        // Inflated with a null parent, so any layout_ attributes on the layout's root are ignored
        // and addView applies default params.
        final ViewGroup adItemContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout
                .banner_video_ad_layout, null, false);

        // 加载logo
        if (adItem.getAdPlatformLogo() != null && !TextUtils.isEmpty(adItem.getAdPlatformLogo().adPlatformLogo)) {
            if (!(context instanceof Activity) || !isDestroy((Activity) context)) {
                ImageView imageView = adItemContainer.findViewById
                        (R.id.platform_icon);
                Glide.with(context).load(adItem.getAdPlatformLogo().adPlatformLogo).into(imageView);
            }
        }

        // Closing hides the root container and notifies onAdClosed, as the image banner does.
        adItemContainer.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.setVisibility(View.GONE);
                adListener.onAdClosed();
            }
        });

        rootView.addView(adItemContainer);

        // The video view is bound after the container is attached to rootView.
        adItem.bindVideoView((ViewGroup) adItemContainer.findViewById(R.id.video_ad_container), false);
    }

    /** 横幅组图广告 */
    public void showGroupBannerAd(final Context context, NativeAdItem adItem, final ViewGroup rootView, final BannerAdListener adListener, int adWidth, int adHeight) {
        // 自适应宽高比
        if (adWidth != 0) {
            // Same aspect-ratio sizing as the video banner.
            rootView.getLayoutParams().height = (int) (((float) adHeight / (float) adWidth) * rootView.getWidth());
        }
        rootView.removeAllViews();
        ViewGroup adItemContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout
                .banner_group_ad_layout, null, false);

        // 加载logo
        if (adItem.getAdPlatformLogo() != null && !TextUtils.isEmpty(adItem.getAdPlatformLogo().adPlatformLogo)) {
            if (!(context instanceof Activity) || !isDestroy((Activity) context)) {
                ImageView imageView = adItemContainer.findViewById
                        (R.id.platform_icon);
                Glide.with(context).load(adItem.getAdPlatformLogo().adPlatformLogo).into(imageView);
            }
        }

        adItemContainer.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.setVisibility(View.GONE);
                adListener.onAdClosed();
            }
        });

        ((TextView) adItemContainer.findViewById(R.id.ad_title)).setText(adItem.getTitle());

        // The layout has three image slots, so getImgList must hold at least three entries; fewer
        // throws IndexOutOfBoundsException.
        final ImageView img1 = (ImageView) adItemContainer.findViewById(R.id.ad_img_1);
        final ImageView img2 = (ImageView) adItemContainer.findViewById(R.id.ad_img_2);
        final ImageView img3 = (ImageView) adItemContainer.findViewById(R.id.ad_img_3);

        // onAdPresent depends only on the first image arriving; the other two load into their
        // views on their own. These Glide calls skip the destroyed-Activity check used elsewhere.
        Glide.with(context).load(adItem.getImgList().get(0)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                img1.setImageDrawable(resource);
                adListener.onAdPresent();
            }
        });
        Glide.with(context).load(adItem.getImgList().get(1)).into(img2);
        Glide.with(context).load(adItem.getImgList().get(2)).into(img3);

        rootView.addView(adItemContainer);
    }

    /**
     * Handles a click in this order: deep link, then the listener's onNordaRiaClickCallBack, then
     * the item's own action. After that it reports click tracking, except on the GdtClickRequest
     * path, which reports inside its callback, and it always ends with onAdClick. The point comes
     * from the last recorded ACTION_DOWN and is used for click macros and reporting.
     */
    public void onNordaRiaClick(final Context context, final NordaRiaSubItem nordaRiaItem, final AdListener
            adListener, Point point) {
        String replaceClick = nordaRiaItem.clickUrl;
        // Macros are replaced only when a click URL exists and a point was given; otherwise the
        // raw URL, or null, is passed on.
        if (!TextUtils.isEmpty(replaceClick) && point != null) {
            replaceClick = replaceClickMacros(replaceClick, point);
        }

        boolean deepLinkSuccess = false;
        // The deep link is tried first, and its success or failure tracking URLs are reported
        // whichever way it goes.
        if (!TextUtils.isEmpty(nordaRiaItem.deepLink)) {
            deepLinkSuccess = DeepLinkUtils.openDeepLink(context, nordaRiaItem.deepLink);
            if (deepLinkSuccess) {
                report(context, nordaRiaItem.dsuccesstrackUrls);
            } else {
                report(context, nordaRiaItem.dfailtrackUrls);
            }
        }
        boolean isHandle = deepLinkSuccess;
        // After a failed or missing deep link, the listener may take over the click; it receives
        // the macro-replaced URL and extFields. Returning true skips all built-in actions.
        if (!isHandle) {
            if (adListener != null) {
                isHandle = adListener.onNordaRiaClickCallBack(replaceClick, nordaRiaItem.extFields);
            }
        }

        // 点击上报交给广点通接口回调处理
        boolean isGdtApiClick = false;

        // 第三方处理之后，则不执行我们自己的其他动作
        if (!isHandle) {

            // Action 12 launches the app if it is installed; otherwise it downloads the APK from
            // the click URL, and an empty URL does nothing.
            if (nordaRiaItem.actionName == 12) { // 应用下载
                // 已经安装跳转到应用
                if (!jumpToApp(context, nordaRiaItem.packageName)) {
                    // 未安装则下载
                    if (!TextUtils.isEmpty(replaceClick)) {
                        startDownloadExecute(replaceClick, context, nordaRiaItem);
                    }
                }
            } else if (nordaRiaItem.actionName == 13) {
                // 已经安装跳转到应用
                if (!jumpToApp(context, nordaRiaItem.packageName)) {
                    // 未安装则请求api
                    GdtClickRequest.requestAd(context, replaceClick, point, new ClickCallback() {
                        @Override
                        public void callback(int type, Object result) {
                            if (type == 1) {
                                String[] arr = (String[]) result;
                                String downloadUrl = arr[0];
                                String clickId = arr[1];
                                Log.d("xxx", "gdt api, clickId:" + clickId);

                                // Click tracking is reported at most once per ctrackUrls list for
                                // the whole process. The list is recorded before reporting, and
                                // matching uses list equality, so two ads with identical URL lists
                                // count as one.
                                if (!hasReported(nordaRiaItem.ctrackUrls)) {
                                    hasReportList.add(nordaRiaItem.ctrackUrls);
                                    ArrayList<String> urlList = new ArrayList<>();
                                    urlList.addAll(nordaRiaItem.ctrackUrls);
                                    // With a click id, every __CLICK_ID__ placeholder is filled
                                    // in; without one, the URLs are reported unchanged.
                                    if (!TextUtils.isEmpty(clickId)) {
                                        urlList.clear();
                                        for (int i = 0; i < nordaRiaItem.ctrackUrls.size(); i++) {
                                            urlList.add(nordaRiaItem.ctrackUrls.get(i).replace("__CLICK_ID__", clickId));
                                        }
                                    }
                                    reportOnClick(context, urlList, point);
                                }
                                if (!TextUtils.isEmpty(downloadUrl)) {
                                    // The click id is passed on so the download-start reporting
                                    // can carry it.
                                    NordaRiaPlatform.startDownloadExecute(downloadUrl, context, nordaRiaItem, clickId);
                                }
                            } else {
                                if (adListener != null) {
                                    // A failed lookup reports an empty failure message, and
                                    // onAdClick still fires below.
                                    adListener.onAdFailed("");
                                }
                            }
                        }
                    });

                    // Skips the generic click report below, since the callback reports with the
                    // click id. If the app was launched instead, this stays false and normal
                    // reporting runs.
                    isGdtApiClick = true;
                }
            } else {
                // Any other action opens the URL in the in-app web view. The item is handed over
                // through a static field, and NEW_TASK is needed because the context may not be an
                // Activity.
                if (!TextUtils.isEmpty(replaceClick)) {
                    Intent intent = new Intent(context, WebViewActivityForJS.class);
                    intent.putExtra("intent_key_url", replaceClick);
                    WebViewActivityForJS.downloadAdItem = nordaRiaItem;
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

        }
        // 上报点击任务
        if (!isGdtApiClick) {
            // Runs even when a deep link or the listener handled the click.
            reportOnClick(context, nordaRiaItem.ctrackUrls, point);
        }

        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    /**
     * Reward video state set by loadRewardVideoAd and read by showRewardVideoAd.
     */
    public NordaRiaSubItem videoNordaRiaItem = null;
    public RewardVideoAdListener videoAdListener = null;

    public FileDownloader mDownloadHelper;
    public Timer mTimer;
    /**
     * Local path of the prefetched video; it stays null until a download result arrives.
     */
    public String mVideoPath;

    @Override
    public void onDestroy() {
        // The popup is dismissed but its field is kept; the downloader is released and the
        // progress timer is stopped and cleared.
        if (interstitialPopupWindow != null) {
            interstitialPopupWindow.dismiss();
        }
        if (mDownloadHelper != null) {
            mDownloadHelper.release();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    // 点击记录
    public static ArrayList<ArrayList<String>> hasReportList = new ArrayList<>();

    /**
     * One pair per platform instance, overwritten by every format's ACTION_DOWN, so a click uses
     * the most recent touch on any of this instance's ad views.
     */
    public float[] lastTouchDownXY = new float[2];

    /**
     * Linear scan comparing by list equality; it is used to report a given click-tracking list
     * only once.
     */
    public static boolean hasReported(ArrayList<String> ctrackUrls) {
        for (ArrayList<String> list : hasReportList) {
            if (list != null && list.equals(ctrackUrls)) {
                return true;
            }
        }
        return false;
    }

    private boolean jumpToApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // Returns null when the package is not installed or has no launcher activity, so the
        // caller falls back to downloading.
        Intent appIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (appIntent != null) {
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the system installer for a downloaded APK. With check set, only ids recorded as ad
     * downloads continue, and the APK's package name is passed to InstallReporter. A missing file
     * stops silently apart from a log line.
     */
    public static void install(Context context, long downloadId, String apkPath, boolean check) {
        if (check) {
            if (!InstallReporter.isAdDownloadId(context, downloadId)) {
                Log.e("xxxx", "install return 0!");
                return;
            }
        }
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            Log.e("xxxx", "install return 1!");
            return;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the package name from the archive itself; a file that does not parse gives null,
        // and the package-name report is then skipped.
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
        if (check) {
            if (info != null) {
                InstallReporter.onDownloadApkCompleted(context, downloadId, info.packageName);
            }
        }

        // 打开安装界面
        Intent installIntent = new Intent(Intent.ACTION_VIEW);

        // From API 24 up, a content URI from the FileProvider authority "<app
        // package>.DalnenoFileProvider" is used with read permission granted. Older versions use a
        // file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".DalnenoFileProvider", apkFile);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(installIntent);
    }

    /**
     * A null Activity counts as destroyed, and isDestroyed is consulted only on API 17 and above.
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {

            return true;
        } else {
            return false;
        }
    }

    public static void startDownloadExecute(String url, Context context, NordaRiaSubItem
            nordaRiaItem) {
        // Forwards with no click id.
        startDownloadExecute(url, context, nordaRiaItem, null);
    }

    /**
     * Turns the package title into a file name by replacing '/', '\' and NUL with '_', so "My/App"
     * becomes "My_App". Empty input, ".", and ".." return null, and the caller then falls back to
     * a name taken from the URL.
     */
    private static String toFileName(String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        String fileName = title.replace('/', '_').replace('\\', '_').replace('\0', '_');
        if (".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return fileName;
    }

    public static void startDownloadExecute(String url, Context context, NordaRiaSubItem
            nordaRiaItem, String clickId) {
        // Without mounted external storage, the URL is handed to any app that can view it instead
        // of being downloaded.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return;
        }

        // Below API 9, nothing happens at all.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            String name = null;
            if (nordaRiaItem != null) {
                name = toFileName(nordaRiaItem.packageTitle);
            }
            if (name == null) {
                // Only the URL-derived fallback gets the ".apk" suffix; a name taken from the
                // title is used as it is.
                name = FileNameUtils.getFileNameFromUrl(url) + ".apk";
            }
            final FileDownloader.DownloadTask info = new FileDownloader.DownloadTask(url, name);
            FileDownloader.getInstance(context).download(info, new ClickCallback<String>() {
                @Override
                public void callback(int type, String ext) {
                    // Each result type is handled in its own try block, so a failure in the toast,
                    // install or reporting step is only printed and never reaches the downloader.
                    switch (type) {
                        case 1: { // 下载成功
                            try {
                                long downloadId;
                                String apkPath;
                                {
                                    // A type 1 result has the form "id;;;path", so
                                    // "17;;;/sdcard/a.apk" gives download id 17 and that APK path.
                                    String[] arr = ext.split(";;;");
                                    downloadId = Long.valueOf(arr[0]);
                                    apkPath = arr[1];
                                }
                                install(context, downloadId, apkPath, true);
                                // ReceiveService is started only for downloads recorded as ad
                                // downloads, after install has been launched.
                                if (InstallReporter.isAdDownloadId(context, downloadId)) {
                                    //开启接收安装广播的service
                                    Intent intent = new Intent(context, ReceiveService.class);
                                    context.startService(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        case 2: // 下载失败
                            try {
                                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                Log.e("xxxx", "download fail!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3: // 直接安装，不做下载id校验
                            try {
                                // Type 3 gives only a path, so the install runs with id -1 and
                                // without the download-id check.
                                install(context, -1L, ext, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 4: // 开始下载
                            try {
                                Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
                                // For type 4, ext is the new download id. The item's tracking
                                // lists and the click id are handed to InstallReporter under that
                                // id before the id is saved.
                                long downloadId = Long.valueOf(ext);
                                if (nordaRiaItem != null) {
                                    InstallReporter.onStartDownloadApk(context, downloadId, nordaRiaItem.dstrackUrls, nordaRiaItem.istrackUrls, clickId);
                                }
                                InstallReporter.saveDownloadId(context, downloadId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 5: // 已经在下载队列中
                            try {
                                Toast.makeText(context, "已经在下载队列中", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }, true);
        }
    }
}
