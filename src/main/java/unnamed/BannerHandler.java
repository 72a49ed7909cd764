/*
 * Adapts the TTAdSdk ad library to the AdTypeHandler contract for splash, banner, feed,
 * full-screen video, interstitial and reward video ads. It recognizes the items it serves, starts
 * the SDK once, builds an AdSlot sized for the format, and starts the load with a listener object
 * that receives this handler and calls its report methods. The entry points that take an ad item
 * call initSdk first, except loadNativeExpressAd, which is reached only through loadFeedAds. When
 * the shared static flag is still false afterwards, they send "TT AD init fail" to their listener
 * and stop. The show methods display whatever ad object the matching public field holds, and
 * onDestroy releases the interstitial, the banner and the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.RequestResult;
import com.dalneno.felinksdk.R;

import java.util.ArrayList;

/**
 * 广告拉取类
 */
public class BannerHandler extends AdTypeHandler {
    /**
     * showInterstitialAd shows interstitialAd and then sets it back to null, and onDestroy
     * destroys whichever of the two is non-null.
     */
    public TTNativeExpressAd interstitialAd, bannerAd;
    /**
     * onDestroy dismisses this window when it is non-null.
     */
    public PopupWindow popupWindow = null;
    /**
     * Both are created lazily on first use and then reused. nativeAdLoader is shared by
     * showCustomBannerAd and loadNativeExpressAd, and feedAdLoader serves loadFeedAds, so each
     * stays bound to the Context of the call that created it.
     */
    public TTAdNative nativeAdLoader, feedAdLoader;
    /**
     * Shown by showFullScreenVideoAd and showRewardVideoAd when non-null; neither method clears
     * the field after showing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Rebuilt on every loadFeedAds call, so it reflects the latest item's adPid and ad count.
     */
    public AdSlot feedAdSlot;
    /**
     * Stored by loadInterstitialAd before the init check, so it holds the latest listener even
     * when that load stopped early.
     */
    public InterstitialAdListener interstitialListener = null;

    /**
     * Static, so one successful initSdk covers every handler instance in the process. It turns
     * true only after TTAdSdk.init returns without throwing.
     */
    public static boolean sdkInitialized;

    @Override
    public boolean isNeedShowSplashCountdownView() {
        return false;
    }

    @Override
    public boolean checkPermission(Context context) {
        // No permission check is made for this platform; any context passes.
        return true;
    }

    @Override
    public boolean isThisTypeAd(Object adItem) {
        // Claims only SdkAdItem objects whose adPlatformId is 64. The two URL getters below cast
        // without checking, so they expect items that passed this test.
        return adItem != null
                && adItem instanceof RequestResult.SdkAdItem
                && ((RequestResult.SdkAdItem) adItem).adPlatformId == 64;
    }

    @Override
    public ArrayList<String> getAdFillUrls(Object adItem) {
        return ((RequestResult.SdkAdItem) adItem).filtrackUrls;
    }

    @Override
    public ArrayList<String> getAdShowUrls(Object adItem) {
        return ((RequestResult.SdkAdItem) adItem).imptrackUrls;
    }

    @Override
    public void showSplashAd(final Context context, Object adItem, ViewGroup currentView, ViewGroup splashContainerView, TextView ignoreView, final SplashAdListener splashAdListener, long fetchDelay) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        initSdk(context, sdkAdItem.appId);
        // initSdk swallows its own exceptions, so this flag is the only sign of failure; the
        // listener is told, and no request is reported.
        if (!sdkInitialized) {
            splashAdListener.onAdFailed("TT AD init fail");
            return;
        }
        // The inner container's size is used as the requested image size in pixels. A view that
        // has not been laid out yet reports 0 here.
        int adParentViewWidth = splashContainerView.findViewById(R.id.sdk_splash_ad_contain).getWidth();
        int adParentViewHeight = splashContainerView.findViewById(R.id.sdk_splash_ad_contain).getHeight();
        // If either side is 0, the whole screen in pixels is used instead, so the slot never asks
        // for a zero-sized image.
        if (adParentViewWidth == 0 || adParentViewHeight == 0) {
            //获取屏幕的宽高
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            adParentViewWidth = displayMetrics.widthPixels;
            adParentViewHeight = displayMetrics.heightPixels;
        }
        // A fresh TTAdNative is made for each splash call, and fetchDelay is narrowed from long to
        // int when passed to loadSplashAd.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setImageAcceptedSize(adParentViewWidth, adParentViewHeight)
                .setSupportDeepLink(true)
                .build();
        //加载开屏广告
        adNative.loadSplashAd(adSlot, new SplashAdLoadListener(this, splashAdListener, context, sdkAdItem, splashContainerView), (int) fetchDelay);
        // Reported right after the load starts, so it counts attempts whatever the outcome; fills
        // and errors are reported later by SplashAdLoadListener.
        reportOnRequest(context, sdkAdItem.reqtrackUrls);
    }

    @Override
    public void showBannerAd(final Context context, Object adItem, ViewGroup currentView, BannerAdListener bannerAdListener, Rect margin) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        initSdk(context, sdkAdItem.appId);
        if (!sdkInitialized) {
            bannerAdListener.onAdFailed("TT AD init fail");
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Screen width in dp is pixels divided by density, truncated: 1080 px at density 2.625
        // gives 411.43, so 411.
        int width = (int) (dm.widthPixels / dm.density);
        // A null margin means no margin on any side. Margins are subtracted from the dp width, so
        // with left and right of 16 a 411 dp screen requests a 379 dp wide express view.
        int left = margin == null ? 0 : margin.left;
        int right = margin == null ? 0 : margin.right;
        int top = margin == null ? 0 : margin.top;
        int bottom = margin == null ? 0 : margin.bottom;
        // 高度传0，高度自适应
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width - left - right, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The four margins are also handed to BannerExpressLoadListener along with the container.
        ttAdNative.loadBannerExpressAd(adSlot, new BannerExpressLoadListener(this, bannerAdListener, context, sdkAdItem, currentView, left, right, top, bottom));
        reportOnRequest(context, sdkAdItem.reqtrackUrls);
    }

    /**
     * Same sizing as showBannerAd.
     */
    public void showCustomBannerAd(final Context context, final Object adItem, final ViewGroup currentView, final BannerAdListener bannerAdListener, final Rect margin) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        initSdk(context, sdkAdItem.appId);
        if (!sdkInitialized) {
            bannerAdListener.onAdFailed("TT AD init fail");
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels / dm.density);
        // 百分百匹配模式暂时不需要设置高度，也就是传0，高度自适应
        float expressViewHeight = 0;
        int left = margin == null ? 0 : margin.left;
        int right = margin == null ? 0 : margin.right;
        int top = margin == null ? 0 : margin.top;
        int bottom = margin == null ? 0 : margin.bottom;
        final int expressViewWidth = width - left - right;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        if (nativeAdLoader == null) {
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            nativeAdLoader = ttAdManager.createAdNative(context);
        }
        // ExpressBannerLoadListener keeps the margins, and ExpressAdInteractionListener converts
        // them from dp to px for padding once the view has rendered.
        nativeAdLoader.loadNativeExpressAd(adSlot, new ExpressBannerLoadListener(this, bannerAdListener, context, sdkAdItem, currentView, left, right, top, bottom));
        reportOnRequest(context, sdkAdItem.reqtrackUrls);
    }

    /**
     * Loads a batch of express feed ads at full screen width, with no margins and the request's ad
     * count. It does not call initSdk itself, so it relies on loadFeedAds having passed its init
     * check first.
     */
    public void loadNativeExpressAd(final Context context, FeedRequest adLoadRequest, Object adItem, final OnNativeAdLoadListener nativeAdLoadListener) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels / dm.density);
        // 百分百匹配模式暂时不需要设置高度，也就是传0，高度自适应
        float expressViewHeight = 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setSupportDeepLink(true)
                .setAdCount(adLoadRequest.getAdCount())
                .setExpressViewAcceptedSize(width, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        if (nativeAdLoader == null) {
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            nativeAdLoader = ttAdManager.createAdNative(context);
        }
        // NativeExpressLoadListener wraps each returned ad, renders it and delivers the list to
        // the caller.
        nativeAdLoader.loadNativeExpressAd(adSlot, new NativeExpressLoadListener(this, nativeAdLoadListener, context, sdkAdItem));
        reportOnRequest(context, sdkAdItem.reqtrackUrls);
    }

    @Override
    public void loadFeedAds(final Context context, final FeedRequest adLoadRequest, Object adItem, final OnNativeAdLoadListener nativeAdLoadListener) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        initSdk(context, sdkAdItem.appId);
        if (!sdkInitialized) {
            nativeAdLoadListener.onAdLoadFail("TT AD init fail");
            return;
        }
        // Items with sdkCreativeType 3 take the express path, which has its own loader and slot;
        // all others use the feed loader below.
        if(sdkAdItem.sdkCreativeType == 3) {
            loadNativeExpressAd(context, adLoadRequest, adItem, nativeAdLoadListener);
            return;
        }
        // The loader is built only once; the slot is built for each call from this item's adPid
        // and the current ad count.
        if (feedAdLoader == null) {
            feedAdLoader = TTAdSdk.getAdManager().createAdNative(context);
        }
        feedAdSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setSupportDeepLink(true)
                // 设置期望视频播放的方向：1为竖屏、2横屏
                .setOrientation(2)
                // 大图模式下的宽高
                .setImageAcceptedSize(640, 320)
                .setAdCount(adLoadRequest.getAdCount())
                .build();
        feedAdLoader.loadFeedAd(feedAdSlot, new FeedAdLoadListener(this, context, sdkAdItem, nativeAdLoadListener));
        // The request report gets the requested count here, while the express path reports without
        // one.
        reportOnRequest(context, sdkAdItem.reqtrackUrls, adLoadRequest.getAdCount());
    }

    @Override
    public void loadFullScreenVideoAd(final Context context, Object adItem, final FlFullScreenVideoAdListener fullScreenVideoAdListener) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        initSdk(context, sdkAdItem.appId);
        if (!sdkInitialized) {
            fullScreenVideoAdListener.onAdFailed("TT AD init fail");
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        ttAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoAdLoadListener(this, fullScreenVideoAdListener, context, sdkAdItem));
        reportOnRequest(context, sdkAdItem.reqtrackUrls);
    }

    @Override
    public void loadInterstitialAd(final Context context, Object adItem, ViewGroup currentView, InterstitialAdListener interstitialAdListener) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        initSdk(context, sdkAdItem.appId);
        this.interstitialListener = interstitialAdListener;
        if (!sdkInitialized) {
            interstitialAdListener.onAdFailed("TT AD init fail");
            return;
        }

        // A fixed 350 x 350 dp express area, independent of the screen size.
        float widthDp = 350;
        float heightDp = 350;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdNative ttNative = TTAdSdk.getAdManager().createAdNative(context);
        ttNative.loadInteractionExpressAd(adSlot, new InteractionAdLoadListener(this, interstitialAdListener, context, sdkAdItem));
        reportOnRequest(context, sdkAdItem.reqtrackUrls);
    }

    @Override
    public void showInterstitialAd(final Activity activity) {
        if (interstitialAd != null) {
            // The field is checked again inside the task because it may change between scheduling
            // and running. Clearing it after the show means each held interstitial is shown at
            // most once through this method.
            AdExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.showInteractionExpressAd(activity);
                        interstitialAd = null;
                    }
                }
            });
        }
    }

    @Override
    public void loadRewardVideoAd(final Context context, Object adItem, final RewardVideoAdListener rewardVideoAdListener) {
        final RequestResult.SdkAdItem sdkAdItem = (RequestResult.SdkAdItem) adItem;
        initSdk(context, sdkAdItem.appId);
        if (!sdkInitialized) {
            rewardVideoAdListener.onAdFailed("TT AD init fail");
            return;
        }
        //拿到广告位Id
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(sdkAdItem.adPid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The reward slot asks for one ad with a 1080 x 1920 image, and the outcome goes to
        // PangleRewardVideoListener.
        ttAdNative.loadRewardVideoAd(adSlot, new PangleRewardVideoListener(this, rewardVideoAdListener, context, sdkAdItem));
        reportOnRequest(context, sdkAdItem.reqtrackUrls);
    }

    @Override
    public void showRewardVideoAd(final Activity activity) {
        // Nothing happens when no reward ad is held; otherwise the show call is handed to
        // AdExecutor.execute.
        if (rewardVideoAd != null) {
            AdExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    rewardVideoAd.showRewardVideoAd(activity);
                }
            });
        }
    }

    @Override
    public void showPreloadRewardVideoAd(Activity activity, PreloadRewardVideoAdListener preloadRewardVideoAdListener) {
        if (preloadRewardVideoAdListener != null) {
            // No ad is shown; the listener learns this through onShow with code 4 and a message.
            preloadRewardVideoAdListener.onShow(4, "TT preload is not supported.");
        }
    }

    @Override
    public void showFullScreenVideoAd(final Activity activity) {
        // Displays whatever fullScreenVideoAd holds when this is called, through
        // AdExecutor.execute.
        if (fullScreenVideoAd != null) {
            AdExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fullScreenVideoAd.showFullScreenVideoAd(activity);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Only the interstitial, the banner and the popup are released here; the video ad fields
        // are left as they are.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // 弹窗广告;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Being synchronized and guarded by the static flag, the SDK is initialized once per process
     * even with concurrent callers. The first successful call's appId is the one used, and later
     * appIds are ignored. If building the config or TTAdSdk.init throws, the exception is dropped,
     * the flag stays false, and the next call tries again.
     */
    public static synchronized void initSdk(Context context, String appId) {
        if (!sdkInitialized) {
            try {
                TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(getAppName(context))
                        .titleBarTheme(1)
                        .allowShowPageWhenScreenLock(true)
                        .debug(false)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build();
                TTAdSdk.init(context, ttAdConfig);
                sdkInitialized = true;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Supplies the appName for initSdk's config by reading the label of the context's own package
     * through the application context's PackageManager.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = null;
        PackageManager packageManager = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            info = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return (String) packageManager.getApplicationLabel(info);
    }
}
