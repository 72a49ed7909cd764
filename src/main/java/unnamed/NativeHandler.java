/*
 * Serves ad items whose platform id is 61 through the ad SDK in banner, interstitial, reward
 * video, splash and native feed formats. Each load or show method reads the app id and placement
 * id from the SdkAdItem, builds the SDK object and routes its callbacks to the caller's listener.
 * It also sends request, fill, show, click and video tracking URLs through the inherited report
 * methods. Interstitial and reward video work in two steps: load stores the SDK object in a field,
 * and show uses it later or starts a new load if it is not ready. Reward video loads share a retry
 * counter and a delayed handler message, and each load overwrites these, so one reward video is
 * tracked at a time. onPause, onResume and onDestroy pass lifecycle events on to the stored
 * objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.felinksdk.R;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度广告
 */

public class NativeHandler extends AdTypeHandler {

    /**
     * Written by loadInterstitialAd and read by showInterstitialAd and onDestroy; each load
     * destroys the previous instance before replacing it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Replaced by each BannerShowTask run, which destroys the previous view first; onDestroy
     * destroys the current one.
     */
    public AdView bannerView;
    /**
     * Created by loadRewardVideoAd and used by showRewardVideoAd, onPause, onResume and the retry
     * path in its own listener; each new load overwrites it.
     */
    public RewardVideoAd rewardVideoAd;
    /**
     * Set true on the first onAdShow of a banner; nothing in this class resets it.
     */
    public boolean bannerShown = false;
    /**
     * Reward video retry counter: loadRewardVideoAd sets it to 1 after starting the load and each
     * empty-reason failure increments it. With the limit of 4, failures at counts 1, 2 and 3
     * reload, and the failure at count 4 goes to the listener, so there are at most three retries.
     */
    public int failCount = 0;
    /**
     * Read when native feed results arrive and given only to video items, so it must be set before
     * those results come back.
     */
    public NativeAdCallback callback;
    /**
     * Item of the latest reward video load, whose fill URLs the timeout handler reports.
     */
    public RequestResult.SdkAdItem rewardItem = null;
    /**
     * Weak so a pending timeout does not keep the context from being collected; if it has been
     * collected, the handler skips the fill report.
     */
    public WeakReference<Context> contextRef = null;
    // 超时仍未回调时，按已展示处理并上报填充
    public Handler timeoutHandler = new Handler() {
        // Overriding dispatchMessage sends every message to this handler here whatever its what
        // value. Only messages carrying a RewardVideoAdListener have an effect, and those are
        // posted with what 0 and a 3000 ms delay by the reward video load and retry paths. The
        // no-argument constructor binds the handler to the Looper of the thread that creates this
        // object.
        @Override
        public void dispatchMessage(Message msg) {
            Log.e("xxx", "onAdFailedTimeoutHandler dispatchMessage currentTimeMillis:" + System.currentTimeMillis());
            if (msg.obj != null && msg.obj instanceof RewardVideoAdListener) {
                ((RewardVideoAdListener) msg.obj).onAdPresent();

                // contextRef is non-null only after loadRewardVideoAd, which also sets rewardItem,
                // so rewardItem is always set when this branch runs.
                if (contextRef != null && contextRef.get() != null) {
                    reportOnRequestOk(contextRef.get(), rewardItem.filtrackUrls);
                }
            }
        }
    };

    @Override
    public boolean isNeedShowSplashCountdownView() {
        return true;
    }

    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isThisTypeAd(Object adObject) {
        // Only SdkAdItem instances with adPlatformId 61 are claimed; the URL getters below cast
        // without checking, so callers must pass only objects this method accepted.
        return adObject != null && adObject instanceof RequestResult.SdkAdItem && ((RequestResult.SdkAdItem) adObject).adPlatformId == 61;
    }

    @Override
    public ArrayList<String> getAdFillUrls(Object adObject) {
        return ((RequestResult.SdkAdItem) adObject).filtrackUrls;
    }

    @Override
    public ArrayList<String> getAdShowUrls(Object adObject) {
        return ((RequestResult.SdkAdItem) adObject).imptrackUrls;
    }

    @Override
    public boolean checkPermission(Context context) {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // rewardVideoAd stays null until the first reward video load, so pause and resume are
        // skipped before then.
        if (rewardVideoAd != null) {
            rewardVideoAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardVideoAd != null) {
            rewardVideoAd.resume();
        }
    }

    @Override
    public void showBannerAd(Context context, Object adObject, ViewGroup bannerAdContainer, BannerAdListener listener, Rect positions) {
        Log.e("xxx", " show baidu banner  ");
        // Posting defers building the banner to the container's message queue on the UI thread, so
        // this method can be called from any thread.
        bannerAdContainer.post(new BannerShowTask(adObject, context, listener, bannerAdContainer));
    }

    @Override
    public void showInterstitialAd(final Activity activity) {
        // A null interstitial means no load has happened, and the call does nothing. When the ad
        // is not ready, this call only starts another load and shows nothing, so the caller must
        // call again after onAdReady.
        if (interstitialAd != null) {
            if (interstitialAd.isAdReady()) {
                // showAd is posted to the main thread so this method works from any thread.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.showAd(activity);
                    }
                });
            } else {
                interstitialAd.loadAd();
            }
        }
    }

    @Override
    public void loadInterstitialAd(final Context context, final Object adObject, final ViewGroup bannerAdContainer, final InterstitialAdListener listener) {
        Log.e("xxx", " load baidu interstitial");
        final RequestResult.SdkAdItem item = (RequestResult.SdkAdItem) adObject;
        AdSettings.setKey(new String[]{"baidu", "中国"});
        String adPlaceId = item.adPid;
        AdView.setAppSid(context, item.appId);

        // Only one interstitial is kept: the previous SDK object is destroyed before the reference
        // to it is overwritten.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(context, adPlaceId);
        // 设置监听器
        interstitialAd.setListener(new com.baidu.mobads.InterstitialAdListener() {

            @Override
            public void onAdClick(InterstitialAd ad) {
                listener.onAdClick();
                // Interstitial clicks carry no coordinates, so (0, 0) is reported.
                reportOnClick(context, item.ctrackUrls, new Point(0, 0));
            }

            // 广告的关闭回调
            @Override
            public void onAdDismissed() {
                Log.e("xxx", "onAdDismissed ");
                listener.onAdDismissed();
            }

            // 广告的错误回调
            @Override
            public void onAdFailed(String reason) {
                Log.e("xxx", "baidu interstitial ad fail " + reason);
                listener.onAdFailed(reason);
            }

            // 广告的显示回调
            @Override
            public void onAdPresent() {
                Log.e("xxx", "baidu onAdPresent");
                listener.onAdPresent();
                // Fill is reported on present, not on onAdReady, so an interstitial that loads but
                // is never shown adds no fill report.
                reportOnRequestOk(context, item.filtrackUrls);
            }

            // 广告的加载成功回调
            @Override
            public void onAdReady() {
                listener.onAdReady();
            }
        });
        // 加载广告
        interstitialAd.loadAd();
        // The request is reported once per load call; the reload path in showInterstitialAd sends
        // no request report.
        reportOnRequest(context, item.reqtrackUrls);
    }

    @Override
    public void loadRewardVideoAd(final Context context, Object object, final RewardVideoAdListener listener) {
        Log.e("xxx", " load baidu rewardVideo");
        final RequestResult.SdkAdItem item = (RequestResult.SdkAdItem) object;
        // rewardItem and contextRef are written before the load so the timeout handler can read
        // them when the delayed message fires.
        rewardItem = item;
        contextRef = new WeakReference<Context>(context);
        AdSettings.setKey(new String[]{"baidu", "中国"});
        String adPlaceId = item.adPid;
        AdView.setAppSid(context, item.appId);
        SdkConfig.getInstance(context).setAppSid(item.appId);
        // Any previous rewardVideoAd is replaced without a destroy call; the listener closes over
        // this call's listener and item.
        rewardVideoAd = new RewardVideoAd(context, adPlaceId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
                reportOnClick(context, item.ctrackUrls, new Point(0, 0));
            }

            @Override
            public void onAdClose(float playScale) {
                Log.e("xxx", "onAdDismissed ");
                listener.onAdDismissed();
                reportOnVideoClosed(context, item.videoClosedTrackUrls);
            }

            @Override
            public void onAdFailed(String reason) {
                // Any pending timeout from the load or the last retry is cancelled first, so the
                // listener does not get onAdPresent after a failure.
                timeoutHandler.removeMessages(0);
                // 错误信息为空时重试加载
                if (TextUtils.isEmpty(reason)) {
                    if (failCount < 4) {
                        Log.e("xxx", "onAdFailed fail count:" + failCount);
                        rewardVideoAd.load();
                        timeoutHandler.sendMessageDelayed(Message.obtain(timeoutHandler, 0, listener), 3000);
                    } else {
                        Log.e("xxx", "onAdFailed final fail count:" + failCount);
                        listener.onAdFailed(reason);
                    }
                    failCount++;
                } else {
                    Log.e("xxx", "baidu RewardVideo ad fail " + reason);
                    listener.onAdFailed(reason);
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                Log.e("xxx", "baidu rewardVideo ad fail");
                // Cancels the timeout so a download failure is not later turned into onAdPresent.
                timeoutHandler.removeMessages(0);
                listener.onAdFailed("baidu " + "onVideoDownloadFailed");
            }

            @Override
            public void onVideoDownloadSuccess() {
                Log.e("xxx", "baidu rewardVideo onVideoDownloadSuccess");
                listener.onVideoDownloadSuccess();
            }

            @Override
            public void playCompletion() {
                // Completion grants the reward before signalling video completion, then reports
                // the video-end URLs.
                listener.onReward();
                listener.onVideoComplete();
                reportOnVideoEnd(context, item.videoEndTrackUrls);
            }
        });
        // The timeout is posted right after load, and failCount is set to 1 so retries from this
        // load count from 1. If neither failure callback runs within 3000 ms, the handler calls
        // onAdPresent and reports fill. The message is removed only in onAdFailed,
        // onVideoDownloadFailed and onDestroy.
        rewardVideoAd.load();
        timeoutHandler.sendMessageDelayed(Message.obtain(timeoutHandler, 0, listener), 3000);
        failCount = 1;
        reportOnRequest(context, item.reqtrackUrls);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        if (rewardVideoAd != null) {
            // When the ad is not ready, a load is started and nothing is shown; unlike
            // loadRewardVideoAd, this path posts no timeout, leaves failCount as it is and sends
            // no request report.
            if (rewardVideoAd.isReady()) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardVideoAd.show();
                    }
                });
            } else {
                // 如果广告尚未ready，可以触发一次广告 load
                rewardVideoAd.load();
            }
        }
    }

    @Override
    public void showPreloadRewardVideoAd(Activity activity, PreloadRewardVideoAdListener listener) {
        if (listener != null) {
            // The listener hears about the missing preload support at once, through onShow with
            // code 4 and a message.
            listener.onShow(4, "Baidu preload is not supported.");
        }
    }

    @Override
    public void loadFullScreenVideoAd(Context context, Object object, FlFullScreenVideoAdListener listener) {

    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {

    }

    @Override
    public void showSplashAd(final Context context, Object adObject, ViewGroup splash_layout, ViewGroup bottomContainer,
                             TextView splash_countdown,
                             final SplashAdListener listener, final long backDisplayTime) {
        final RequestResult.SdkAdItem item = (RequestResult.SdkAdItem) adObject;
        Log.e("xxx", "load baidu splash ad");
        // Caps the SDK's splash video cache at 30 MB before the splash is built.
        SplashAd.setMaxVideoCacheCapacityMb(30);
        final com.baidu.mobads.SplashAdListener splashListener = new com.baidu.mobads.SplashAdListener() {
            // Guards against repeated click callbacks, so onAdClick and the click report fire once
            // per splash listener.
            public Boolean clicked = false;

            @Override
            public void onAdClick() {
                synchronized (clicked) {
                    if (!clicked) {
                        clicked = true;
                        listener.onAdClick();
                        reportOnClick(context, item.ctrackUrls, new Point(0, 0));
                    }
                }
            }

            // 广告的关闭回调
            @Override
            public void onAdDismissed() {
                listener.onAdDismissed();
            }

            // 广告的错误回调
            @Override
            public void onAdFailed(String reason) {
                listener.onAdFailed(reason);
            }

            // 广告的显示回调
            @Override
            public void onAdPresent() {
                // Fill is reported before the caller hears onAdPresent.
                reportOnRequestOk(context, item.filtrackUrls);
                listener.onAdPresent();
            }
        };
        SplashAd.setAppSid(context, item.appId);
        String adPlaceId = item.adPid;
        // The splash goes into the sdk_splash_ad_contain view inside bottomContainer, which must
        // be a RelativeLayout or the cast fails; no reference to the SplashAd is kept, so
        // onDestroy cannot release it.
        new SplashAd(context, (RelativeLayout) bottomContainer.findViewById(R.id.sdk_splash_ad_contain), splashListener, adPlaceId, true);
        reportOnRequest(context, item.reqtrackUrls);
    }

    @Override
    public void loadFeedAds(Context context, FeedRequest request, Object object, OnNativeAdLoadListener listener) {
        RequestResult.SdkAdItem item = (RequestResult.SdkAdItem) object;
        NativeFeedLoader feed = new NativeFeedLoader(context, item.adPid, new NativeLoadCallback(listener, context, item));
        // The feed request is built with policy 1 as given, and results come back through
        // NativeLoadCallback.
        feed.load(new FeedRequestParameters.Builder().setPolicy(1).build());
        // The request report carries the number of ads asked for, paired with the count-based fill
        // report in onNativeLoad.
        reportOnRequest(context, item.reqtrackUrls, request.getAdCount());
    }

    /**
     * The reward video ad is not destroyed here; only its pending timeout is removed.
     */
    @Override
    public void onDestroy() {
        // Removing the pending message stops a late timeout from calling onAdPresent after
        // destroy.
        timeoutHandler.removeMessages(0);
        if (bannerView != null) {
            bannerView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Runnable posted by showBannerAd; it captures the arguments so the banner is built when the
     * container's queue runs it.
     */
    public class BannerShowTask implements Runnable {

        public final Object adObject;
        public final Context context;
        public final BannerAdListener listener;
        public final ViewGroup container;

        public BannerShowTask(Object adObject, Context context, BannerAdListener listener, ViewGroup container) {
            this.adObject = adObject;
            this.context = context;
            this.listener = listener;
            this.container = container;
        }

        @Override
        public void run() {
            final RequestResult.SdkAdItem item = (RequestResult.SdkAdItem) adObject;
            AdSettings.setKey(new String[]{"baidu", "中国"});
            String adPlaceId = item.adPid;
            AdView.setAppSid(context, item.appId);
            // Only one banner is kept per handler: the previous AdView is destroyed before a new
            // one replaces it.
            if (bannerView != null) {
                bannerView.destroy();
            }
            bannerView = new AdView(context, adPlaceId);
            // 设置监听器
            AdViewListener bannerListener = new AdViewListener() {
                @Override
                public void onAdReady(AdView adView) {
                    // On ready the fill is reported and the container, hidden by onAdClose, is
                    // made visible again before the caller hears the ad is present.
                    reportOnRequestOk(context, item.filtrackUrls);
                    container.setVisibility(View.VISIBLE);
                    listener.onAdPresent();
                }

                @Override
                public void onAdShow(JSONObject info) {
                    if (!bannerShown) {
                        bannerShown = true;
                    }
                }

                @Override
                public void onAdClick(JSONObject info) {
                    listener.onAdClick();
                    reportOnClick(context, item.ctrackUrls, new Point(0, 0));
                }

                @Override
                public void onAdFailed(String reason) {
                    Log.e("xxx", "baidu banner ad fail " + reason);
                    listener.onAdFailed(reason);
                }

                /**
                 * 当广告关闭时调用
                 */
                @Override
                public void onAdClose(JSONObject json) {
                    Log.e("xxx", "onAdClose ");
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdSwitch() {
                }
            };
            bannerView.setListener(bannerListener);
            // The request is reported before the view is added; removeAllViews clears any earlier
            // banner so the container holds only the new AdView.
            reportOnRequest(context, item.reqtrackUrls);
            container.removeAllViews();
            container.addView(bannerView, getBannerViewLayoutParams(context, 20, 3));
        }
    }

    /**
     * Receives native feed results for one loadFeedAds call and keeps that call's listener,
     * context and item for reporting.
     */
    public class NativeLoadCallback implements NativeFeedLoader.Listener {
        public final OnNativeAdLoadListener listener;
        public final Context context;
        public final RequestResult.SdkAdItem item;

        public NativeLoadCallback(OnNativeAdLoadListener listener, Context context, RequestResult.SdkAdItem item) {
            this.listener = listener;
            this.context = context;
            this.item = item;
        }

        @Override
        public void onNativeFail(NativeErrorCode nativeErrorCode) {
            listener.onAdLoadFail(nativeErrorCode.toString());
        }

        @Override
        public void onNativeLoad(List<NativeResponse> list) {
            // A null or empty list counts as a failure, so onAdLoad always receives at least one
            // item.
            if (list == null || list.isEmpty()) {
                listener.onAdLoadFail("Baidu AD load fail ad is null!");
            } else {
                // Fill is reported with the number of responses; positions start at 1, so three
                // responses become items 1, 2 and 3.
                reportOnRequestOk(context, item.filtrackUrls, list.size());
                ArrayList items = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    int i = 1;
                    NativeAdItem.ReportListener reportListener = new ReportListener(this);
                    for (NativeResponse nativeResponse : list) {
                        // The loop variable item shadows the item field; ReportListener reads the
                        // field's URLs through callback.item instead.
                        BaiduNativeAdItem item = new BaiduNativeAdItem(nativeResponse, i++);
                        item.setReportListener(reportListener);
                        items.add(item);
                        if (item.getAdType() == NativeAdItem.AD_TYPE_VIDEO) {
                            // callback here is the outer handler's NativeAdCallback, read when
                            // results arrive, so setCallback must run before then; non-video items
                            // get none.
                            item.setNativeAdCallback(callback);
                        }
                    }
                }
                listener.onAdLoad(items);
            }
        }

        /**
         * Passes per-item click and show events to the tracking reports, using the positions
         * assigned in onNativeLoad.
         */
        public class ReportListener implements NativeAdItem.ReportListener {

            public final NativeLoadCallback callback;

            public ReportListener(NativeLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void nativeAdOnClicked(Context context, int position, float[] touchPoint) {
                // touchPoint must hold at least two values; they are truncated to int for the
                // click point.
                reportOnClick(context, callback.item.ctrackUrls, position, new Point((int) touchPoint[0], (int) touchPoint[1]));
            }

            @Override
            public void nativeAdReportOnShow(Context context, int position) {
                reportOnShow(context, callback.item.imptrackUrls, position);
            }
        }
    }
}
