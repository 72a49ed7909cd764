/*
 * Adapts the com.qq.e ad SDK to the AdTypeHandler contract. It claims its own SdkAdItem records,
 * builds the matching SDK object for splash, banner, interstitial, reward video, full-screen video
 * and feed requests, and relays SDK callbacks to the caller's listener. Each load takes appId and
 * adPid from the SdkAdItem and reports request, fill or error, click and video events to that
 * item's tracking URL lists through the inherited report methods. Interstitial, reward and
 * full-screen ads are loaded into fields first so that a later show call can find them, and each
 * new load replaces the field. Feed loads collect their results in adItems, which the feed
 * listeners search by SDK data object; a refresh request empties it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.RequestResult.SdkAdItem;
import com.dalneno.felinksdk.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtAdProvider extends AdTypeHandler {
    /**
     * Current non-express banner. showBannerAd removes it from the container and destroys it
     * before creating the next one, and onDestroy releases it.
     */
    public UnifiedBannerView bannerView;
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Set by loadRewardVideoAd and read by showPreloadedRewardVideo. Until a load succeeds in
     * creating it with an Activity context, a show reports code 3.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * Kept apart from interstitialAd, and each load destroys only its own field, so loading an
     * interstitial does not destroy a loaded full-screen video, and loading a full-screen video
     * does not destroy an interstitial.
     */
    public UnifiedInterstitialAD fullScreenVideoAd;
    /**
     * View of the express banner now in the container. Each express load destroys it and replaces
     * it with the new view.
     */
    public NativeExpressADView expressView = null;
    /**
     * Both feed loaders are replaced on each feed load of the matching creative type, so only the
     * latest one is referenced.
     */
    public NativeUnifiedAD nativeUnifiedAd;
    public NativeMediaAD nativeMediaAd;
    /**
     * Feed items from every load since the last refresh. The feed listeners append each batch only
     * after handing it to the caller, and findAdItem searches this list.
     */
    public ArrayList<GdtNativeAdItem> adItems = new ArrayList<>();
    public int feedIndex = 1;

    @Override
    public boolean checkPermission(Context context) {
        return true;
    }

    @Override
    public boolean isThisTypeAd(Object adItem) {
        if (adItem != null) {
            if (adItem instanceof SdkAdItem) {
                SdkAdItem item = (SdkAdItem) adItem;
                if (item.adPlatformId == 62) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Destroys whichever of the express view, unified banner, interstitial and full-screen ad
        // exist.
        if (expressView != null) {
            expressView.destroy();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
        }
    }

    @Override
    public boolean isNeedShowSplashCountdownView() {
        // The SDK drives the countdown itself: onADTick in showSplashAd rewrites skipView's text.
        return false;
    }

    @Override
    public ArrayList<String> getAdShowUrls(Object adItem) {
        // Casts without a check, so adItem must be an SdkAdItem, as isThisTypeAd accepts. The
        // item's own list is returned.
        SdkAdItem item = (SdkAdItem) adItem;
        return item.imptrackUrls;
    }

    @Override
    public ArrayList<String> getAdFillUrls(Object adItem) {
        SdkAdItem item = (SdkAdItem) adItem;
        return item.filtrackUrls;
    }

    /**
     * 展示开屏广告
     *
     * @param skipView 有2个作用：跳过按钮显示；点击跳过按钮跳过广告。
     *                 全屏开屏的广告容器：R.id.sdk_splash_ad_contain
     */
    @Override
    public void showSplashAd(final Context context, Object adItem,
                             ViewGroup adParentView, final ViewGroup hideView,
                             final TextView skipView, final SplashAdListener listener,
                             long expireMillis) {
        // The splash SDK constructor needs an Activity. With any other context the listener is told
        // of the failure.
        if (!(context instanceof Activity)) {
            Log.e("xxx", "GDT Splash AD context need Activity");
            listener.onAdFailed("GDT Splash AD context need Activity");
            return;
        }

        // The cast relies on the caller having matched the item with isThisTypeAd.
        final SdkAdItem item = (SdkAdItem) adItem;

        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                listener.onAdClick();
                // The SDK click callbacks used here carry no touch position, so the click is
                // reported at (0, 0). The banner, interstitial, reward, full-screen and express
                // callbacks do the same.
                reportOnClick(context, item.ctrackUrls, new Point(0, 0));
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                String textSkip = context.getString(R.string.fl_splash_ad_skip);
                // Rounds the remaining time to whole seconds. For example, 2600 ms gives 2.6,
                // which is shown as the skip text, a space and 3.
                float fSec = (float) millisUntilFinished / 1000;
                int sec = Math.round(fSec);
                String textSec = textSkip + " " + sec;
                skipView.setText(textSec);
            }

            @Override
            public void onADDismissed() {
                listener.onAdDismissed();
            }

            @Override
            public void onADPresent() {
                // skipView appears only once the ad is actually on screen. The fill is reported
                // before the caller's onAdPresent.
                skipView.setVisibility(View.VISIBLE);
                reportOnRequestOk(context, item.filtrackUrls);
                listener.onAdPresent();
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onAdFailed("GDT: " + adError.getErrorMsg());
                reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
            }

            @Override
            public void onADExposure() {
            }
        };

        // Clamps the caller's timeout to the range 3000 to 5000 ms. For example, 2000 becomes
        // 3000, 4200 stays 4200 and 8000 becomes 5000.
        int adTimeoutMs;
        if (expireMillis <= 3000) {
            adTimeoutMs = 3000;
        } else if (expireMillis >= 5000) {
            adTimeoutMs = 5000;
        } else {
            adTimeoutMs = (int) expireMillis;
        }

        SplashAD splashAD = new SplashAD(((Activity) context),
                skipView, item.appId, item.adPid, splashADListener, adTimeoutMs);
        // The ad is drawn into the R.id.sdk_splash_ad_contain layout found inside hideView, not
        // into adParentView. That view is assigned to a RelativeLayout, so it must be one.
        RelativeLayout parent = hideView.findViewById(R.id.sdk_splash_ad_contain);
        // 全屏开屏
        splashAD.fetchAndShowIn(parent);

        // Reached on every Activity-context call, so each splash attempt reports one request
        // whatever the SDK later returns.
        reportOnRequest(context, item.reqtrackUrls);
    }

    /**
     * 加载feed广告
     */
    @Override
    public void loadFeedAds(final Context context, FeedRequest request,
                            Object adItem, final OnNativeAdLoadListener listener) {
        SdkAdItem item = (SdkAdItem) adItem;

        // A refresh drops items from earlier loads, so findAdItem matches only new batches.
        // Without a refresh, new results are appended to the old ones.
        if (request.isRefresh()) {
            adItems.clear();
            feedIndex = 1;
        }

        // sdkCreativeType picks the loader: 4 uses NativeMediaAD, 41 uses NativeUnifiedAD, and any
        // other value fails at once through the caller's listener.
        if (item.sdkCreativeType == 4) {
            // The loader is created for each call, so its listener has this call's context,
            // callback and item.
            nativeMediaAd = new NativeMediaAD(context,
                    item.appId, item.adPid,
                    new GdtFeedMediaListener(this, listener, context, item));
            nativeMediaAd.loadAD(request.getAdCount());
        } else if (item.sdkCreativeType == 41) {
            nativeUnifiedAd = new NativeUnifiedAD(context,
                    item.appId, item.adPid,
                    new GdtFeedUnifiedListener(this, listener, context, item));
            // These settings are applied before loadData, so they are in place for this request.
            nativeUnifiedAd.setVideoPlayPolicy(1);
            nativeUnifiedAd.setVideoADContainerRender(1);
            nativeUnifiedAd.setMaxVideoDuration(60);
            nativeUnifiedAd.loadData(request.getAdCount());
        } else {
            listener.onAdLoadFail("GDT err: can not resolve sdkCreativeType = " + item.sdkCreativeType);
        }
        // Runs in all three branches, including the rejected creative type, and passes the
        // requested ad count.
        reportOnRequest(context, item.reqtrackUrls, request.getAdCount());
    }

    /**
     * 展示Banner
     */
    @Override
    public void showBannerAd(final Context context, Object adItem,
                             final ViewGroup container, final BannerAdListener listener,
                             Rect padding) {
        final SdkAdItem item = (SdkAdItem) adItem;
        // Type 3 takes the express path, which does not require an Activity. Other types use
        // UnifiedBannerView, which does.
        if (item.sdkCreativeType == 3) {
            showExpressBannerAd(context, adItem, container, listener, padding);
        } else {
            if (!(context instanceof Activity)) {
                listener.onAdFailed("GDT Banner ad need context is Activity");
                return;
            }

            // Removing the old banner first keeps repeated calls from leaving two banners in the
            // container.
            if (bannerView != null) {
                container.removeView(bannerView);
                bannerView.destroy();
            }
            bannerView = new UnifiedBannerView((Activity) context,
                    item.appId, item.adPid, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    listener.onAdFailed(adError.getErrorMsg());
                    reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
                }

                @Override
                public void onADReceive() {
                    reportOnRequestOk(context, item.filtrackUrls);
                    // Visibility is set before the caller is told, so onAdPresent sees the
                    // container shown.
                    container.setVisibility(View.VISIBLE);
                    listener.onAdPresent();
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {
                    // When the ad is closed, the whole container is hidden, not just the banner; the
                    // next banner received shows it again.
                    container.setVisibility(View.GONE);
                    listener.onAdClosed();
                }

                @Override
                public void onADClicked() {
                    listener.onAdClick();
                    reportOnClick(context, item.ctrackUrls, new Point(0, 0));
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpenOverlay() {

                }

                @Override
                public void onADCloseOverlay() {

                }
            });
            //把view view添加到布局中
            FrameLayout.LayoutParams layoutParams = createBannerLayoutParams(context);
            // Added to the container before loadAD, so the SDK loads into a view that is already
            // attached with its computed size.
            container.addView(bannerView, layoutParams);
            //加载广告
            bannerView.loadAD();
            reportOnRequest(context, item.reqtrackUrls);
        }
    }

    /**
     * 创建Banner的LayoutParams
     */
    public final FrameLayout.LayoutParams createBannerLayoutParams(Context context) {
        // Uses the full display width with a 6.4:1 ratio. For example, a display 1080 px wide
        // gives 1080 / 6.4 = 168.75, rounded to 169 px high. The context is cast to Activity, so
        // callers must check it first, as showBannerAd does.
        Point size = new Point();
        ((Activity)context).getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4F));
    }

    /**
     * 插屏广告
     */
    @Override
    public void loadInterstitialAd(final Context context, Object adItem,
                                   final ViewGroup container, final InterstitialAdListener listener) {
        SdkAdItem item = (SdkAdItem) adItem;
        if (!(context instanceof Activity)) {
            listener.onAdFailed("GDT Interstitial ad need context is Activity");
            return;
        }
        // Any earlier interstitial is destroyed before this one replaces it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new UnifiedInterstitialAD(
                (Activity) context, item.appId, item.adPid,
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        // On receipt, onAdPresent and then onAdReady fire in that order. After
                        // that, the caller may call showInterstitialAd.
                        listener.onAdPresent();
                        reportOnRequestOk(context, item.filtrackUrls);
                        listener.onAdReady();
                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        listener.onAdFailed(adError.getErrorMsg());
                        reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {

                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {
                        listener.onAdClick();
                        reportOnClick(context, item.ctrackUrls, new Point(0, 0));
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADClosed() {
                        listener.onAdDismissed();
                    }
                });
        // Only loads. Showing waits for showInterstitialAd, which uses the object kept in
        // interstitialAd.
        interstitialAd.loadAD();
        reportOnRequest(context, item.reqtrackUrls);
    }

    @Override
    public void showInterstitialAd(Activity activity) {
        // With no loaded interstitial nothing happens and no callback is made. Otherwise show() is
        // run through AppUtil.runOnUiThread.
        if (interstitialAd != null) {
            AppUtil.runOnUiThread(new Runnable() {
                public void run() {
                    interstitialAd.show();
                }
            });
        }
    }

    /**
     * 激励广告
     */
    @Override
    public void loadRewardVideoAd(final Context context, Object adItem,
                                  final RewardVideoAdListener listener) {
        final SdkAdItem item = (SdkAdItem) adItem;
        if (!(context instanceof Activity)) {
            listener.onAdFailed("GDT RewardVideo ad need context is Activity");
            return;
        }

        rewardVideoAd = new RewardVideoAD((Activity) context,
                item.appId,
                item.adPid,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        // The load itself counts as present and as a fill. onVideoCached later
                        // tells the caller that the video download finished.
                        listener.onAdPresent();
                        reportOnRequestOk(context, item.filtrackUrls);
                    }

                    @Override
                    public void onVideoCached() {
                        listener.onVideoDownloadSuccess();
                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {
                        // Video start is tracked on exposure, not in onADShow, which is left
                        // empty.
                        reportOnVideoStart(context, item.videoStartTrackUrls);
                    }

                    @Override
                    public void onReward() {
                        listener.onReward();
                    }

                    @Override
                    public void onADClick() {
                        listener.onAdClick();
                        reportOnClick(context, item.ctrackUrls, new Point(0, 0));
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                        reportOnVideoEnd(context, item.videoEndTrackUrls);
                    }

                    @Override
                    public void onADClose() {
                        listener.onAdDismissed();
                        // Closing counts as dismissal and is reported to the video-closed URLs,
                        // whether or not the video completed.
                        reportOnVideoClosed(context, item.videoClosedTrackUrls);
                    }

                    @Override
                    public void onError(AdError adError) {
                        listener.onAdFailed(adError.getErrorMsg());
                        reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
                    }
                });

        rewardVideoAd.loadAD();
        reportOnRequest(context, item.reqtrackUrls);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // Passes no listener, so the caller learns nothing about whether the ad showed, had
        // expired or was missing.
        showPreloadedRewardVideo(null);
    }

    @Override
    public void showPreloadRewardVideoAd(Activity activity, PreloadRewardVideoAdListener listener) {
        showPreloadedRewardVideo(listener);
    }

    public final void showPreloadedRewardVideo(final PreloadRewardVideoAdListener listener) {
        // Result codes given to the listener are 0 for shown, 1 for expired and 3 for nothing
        // loaded. An ad that has already been shown produces no callback.
        if (rewardVideoAd == null) {
            if (listener != null) {
                listener.onShow(3, "GDT RewardVideoAD is null.");
            }
            return;
        }
        AppUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!rewardVideoAd.hasShown()) {
                    // Needs more than one second of validity left. For example, with an expire
                    // timestamp of 50000 and elapsedRealtime at 49200, 49200 < 49000 fails and
                    // code 1 is reported.
                    if (SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - 1000) {
                        rewardVideoAd.showAD();
                        if (null != listener) {
                            listener.onShow(0, "GDT RewardVideoAD is shown successfully.");
                        }
                    } else {
                        if (null != listener) {
                            listener.onShow(1, "GDT RewardVideoAD is Expired.");
                        }
                    }
                }
            }
        });
    }

    /**
     * 全屏视频广告
     */
    @Override
    public void loadFullScreenVideoAd(final Context context, Object adItem,
                                      final FlFullScreenVideoAdListener listener) {
        final SdkAdItem item = (SdkAdItem) adItem;
        if (!(context instanceof Activity)) {
            listener.onAdFailed("GDT FullScreenVideo ad need context is Activity");
            return;
        }

        // The full-screen video uses the unified interstitial class through its full-screen load
        // and show calls. Any earlier one is destroyed before this one replaces it.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
        }
        fullScreenVideoAd = new UnifiedInterstitialAD(
                (Activity) context,
                item.appId,
                item.adPid,
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        // Unlike loadInterstitialAd, receipt calls only onAdPresent; there is no
                        // ready callback.
                        listener.onAdPresent();
                        reportOnRequestOk(context, item.filtrackUrls);
                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        listener.onAdFailed(adError.getErrorMsg());
                        reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
                    }

                    @Override
                    public void onADOpened() {

                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {
                        listener.onAdClick();
                        reportOnClick(context, item.ctrackUrls, new Point(0, 0));
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADClosed() {
                        listener.onAdDismissed();
                    }
                });

        fullScreenVideoAd.loadFullScreenAD();
        reportOnRequest(context, item.reqtrackUrls);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        // Does nothing if no full-screen load has run. Otherwise showFullScreenAD is run through
        // AppUtil.runOnUiThread with the given activity.
        if (fullScreenVideoAd != null) {
            AppUtil.runOnUiThread(new Runnable() {
                public void run() {
                    fullScreenVideoAd.showFullScreenAD(activity);
                }
            });
        }
    }

    /**
     * 展示Banner
     */
    public final void showExpressBannerAd(final Context context, Object adItem,
                                     final ViewGroup container,
                                     final BannerAdListener listener, final Rect padding) {
        final SdkAdItem item = (SdkAdItem) adItem;
        NativeExpressAD.NativeExpressADListener expressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                listener.onAdFailed(adError.getErrorMsg());
                reportOnRequestErr(context, item.filtrackUrls, adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only one express view is kept. The previous one is destroyed, and the first view
                // of the new list replaces it. loadAD(1) asks for a single ad, and list.get(0)
                // assumes at least one arrived.
                if (expressView != null) {
                    expressView.destroy();
                }
                expressView = list.get(0);
                expressView.render();
                // Clears every earlier child, including a UnifiedBannerView from the other banner
                // path, so the container holds only this ad.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }

                // Each Rect side is converted with AppUtil.dipToPx and passed in setPadding's
                // left, top, right, bottom order. A null Rect leaves the container's padding as it
                // was.
                if (padding != null) {
                    int l = AppUtil.dipToPx(context, padding.left);
                    int r = AppUtil.dipToPx(context, padding.right);
                    int t = AppUtil.dipToPx(context, padding.top);
                    int b = AppUtil.dipToPx(context, padding.bottom);
                    container.setPadding(l, t, r, b);
                }

                container.addView(expressView);
                container.setVisibility(View.VISIBLE);
                reportOnRequestOk(context, item.filtrackUrls);
                listener.onAdPresent();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                listener.onAdClick();
                reportOnClick(context, item.ctrackUrls, new Point(0, 0));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // Only the caller is told. The view stays in the container, and expressView still
                // points to it.
                listener.onAdFailed("GDT onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // Closing only hides the container. The listener is not called, and expressView is
                // kept until the next express load or onDestroy.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        };
        // No layout params are computed here, unlike the unified banner; the size goes to the SDK
        // as full width and automatic height.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                item.appId, item.adPid, expressADListener);
        nativeExpressAD.setBrowserType(BrowserType.Sys); //设置广告点击后的打开页面
        nativeExpressAD.loadAD(1);
        reportOnRequest(context, item.reqtrackUrls);
    }

    public final GdtNativeAdItem findAdItem(NativeMediaADData mediaADData) {
        // Linear search of adItems using matchesMediaData. It returns the first match, or null
        // when nothing matches, for example after a refresh or before the load callback has
        // appended the batch.
        for (GdtNativeAdItem adItem : adItems) {
            if (adItem.matchesMediaData(mediaADData)) {
                return adItem;
            }
        }

        return null;
    }
}
