/*
 * Connects one ad platform's SDK, reached through KsAdSDK, to the AdTypeHandler contract. Each
 * load method turns the request item's adPid into an AdScene and passes the SDK a per-format load
 * listener that holds this handler. It then reports the request through reportOnRequest. The load
 * listeners call back into this handler to report fill, errors, impressions and clicks. For reward
 * and full-screen video, the load listener stores the loaded ad in rewardVideoAd or
 * fullScreenVideoAd, which the matching show method reads, so a show can only play after a load
 * callback has stored an ad. initSdk is the only place here that calls KsAdSDK.init.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneno.adSdk.OnNativeAdLoadListener;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.adListener.ContentAllianceListener;
import com.dalneno.adSdk.adListener.DrawFeedVideoAdLoadListener;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.adListener.PreloadRewardVideoAdListener;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.adListener.SplashAdListener;
import com.dalneno.adSdk.request.RequestResult;
import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.SdkConfig;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;
import com.kwad.sdk.export.i.KsRewardVideoAd;
import com.kwad.sdk.protocol.model.AdScene;

import java.util.ArrayList;

public class ContentHandler extends AdTypeHandler {

    /**
     * Set by RewardAdLoadListener when a load succeeds and reset to null at the start of each
     * loadRewardVideoAd, so showRewardVideoAd only ever sees the latest loaded ad.
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Set by FullScreenAdLoadListener when a load succeeds. loadFullScreenVideoAd leaves it as it
     * is, so until a new load stores its ad, showFullScreenVideoAd acts on the earlier one.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    @Override
    public ArrayList<String> getAdShowUrls(Object requestResultAd) {
        return ((RequestResult.SdkAdItem) requestResultAd).imptrackUrls;
    }

    @Override
    public ArrayList<String> getAdFillUrls(Object requestResultAd) {
        return ((RequestResult.SdkAdItem) requestResultAd).filtrackUrls;
    }

    @Override
    public boolean isThisTypeAd(Object requestResultAd) {
        if (requestResultAd == null) return false;
        if (!(requestResultAd instanceof RequestResult.SdkAdItem)) return false;

        return ((RequestResult.SdkAdItem) requestResultAd).adPlatformId == 106;
    }

    @Override
    public boolean isNeedShowSplashCountdownView() {
        return false;
    }

    @Override
    public boolean checkPermission(Context context) {
        return true;
    }

    @Override
    public void loadFeedAds(Context context, FeedRequest feedRequest, Object requestResultAd, final OnNativeAdLoadListener nativeAdLoadListener) {
        RequestResult.SdkAdItem requestAd = (RequestResult.SdkAdItem) requestResultAd;
        AdScene adScene = new AdScene(Long.valueOf(requestAd.adPid));
        adScene.adNum = Math.min(5, feedRequest.getAdCount());
        KsAdSDK.getAdManager().loadNativeAd(adScene, new NativeAdLoadListener(this, nativeAdLoadListener, context, requestAd));
        // The request is reported as soon as the SDK call returns; success or failure is reported
        // later by NativeAdLoadListener.
        reportOnRequest(context, requestAd.reqtrackUrls, feedRequest.getAdCount());
    }

    @Override
    public void loadInterstitialAd(Context context, Object requestResultAd, ViewGroup view, InterstitialAdListener adListener) {

    }

    @Override
    public void loadRewardVideoAd(Context context, Object requestResultAd, RewardVideoAdListener adListener) {
        // Cleared first so that, while the new load is pending or if it fails, showRewardVideoAd
        // finds null and only logs instead of replaying an earlier ad.
        rewardVideoAd = null;
        RequestResult.SdkAdItem requestAd = (RequestResult.SdkAdItem) requestResultAd;
        AdScene adScene = new AdScene(Long.valueOf(requestAd.adPid));
        KsAdSDK.getAdManager().loadRewardVideoAd(adScene, new RewardAdLoadListener(this, adListener, context, requestAd));
        reportOnRequest(context, requestAd.reqtrackUrls);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            rewardVideoAd.showRewardVideoAd(activity, null);
        } else {
            // With no stored or enabled ad, nothing plays and no listener is told; this log line
            // is the only trace.
            Log.i("KsAdPlatform", "\u6682\u2f46\u53ef\u2f64\u6fc0\u52b1\u89c6\u9891\u2f34\u544a\uff0c\u8bf7\u7b49\u5f85\u7f13\u5b58\u52a0\u8f7d\u6216\u8005\u91cd\u65b0\u5237\u65b0");
        }
    }

    @Override
    public void showPreloadRewardVideoAd(Activity activity, PreloadRewardVideoAdListener adListener) {
        if (adListener != null) {
            adListener.onShow(4, "Ks preload is not supported preload.");
        }
    }

    @Override
    public void loadFullScreenVideoAd(Context context, Object requestResultAd, FlFullScreenVideoAdListener adListener) {
        RequestResult.SdkAdItem requestAd = (RequestResult.SdkAdItem) requestResultAd;
        AdScene adScene = new AdScene(Long.valueOf(requestAd.adPid));
        KsAdSDK.getAdManager().loadFullScreenVideoAd(adScene, new FullScreenAdLoadListener(this, adListener, context, requestAd));
        reportOnRequest(context, requestAd.reqtrackUrls);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            fullScreenVideoAd.showFullScreenVideoAd(activity, null);
        } else {
            Log.i("KsAdPlatform", "\u6682\u2f46\u53ef\u2f64\u5168\u5c4f\u89c6\u9891\u2f34\u544a\uff0c\u8bf7\u7b49\u5f85\u7f13\u5b58\u52a0\u8f7d\u6216\u8005\u91cd\u65b0\u5237\u65b0");
        }
    }

    /**
     * A null listener returns before any SDK call or report. Unlike loadFeedAds, requestCount
     * reaches the SDK uncapped and is also the reported count.
     */
    public void loadDrawFeedVideoAd(Context context, Object requestResultAd, int requestCount, DrawFeedVideoAdLoadListener adListener) {
        if (adListener == null) {
            return;
        }

        RequestResult.SdkAdItem requestAd = (RequestResult.SdkAdItem) requestResultAd;
        AdScene adScene = new AdScene(Long.valueOf(requestAd.adPid));
        adScene.adNum = requestCount;

        KsAdSDK.getAdManager().loadDrawAd(adScene, new DrawAdLoadListener(this, adListener, context, requestAd));
        reportOnRequest(context, requestAd.reqtrackUrls, requestCount);
    }

    @Override
    public void showBannerAd(Context context, Object requestResultAd, ViewGroup view, BannerAdListener adListener, Rect nativeBannerLayoutParams) {

    }

    @Override
    public void showSplashAd(Context context, Object requestResultAd, ViewGroup adContainer, ViewGroup moreView, TextView skipView, SplashAdListener adListener, long maxWaitTime) {

    }

    @Override
    public void showInterstitialAd(Activity activity) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * A null or empty adPlatformId skips initialization altogether; otherwise it becomes the SDK
     * app id.
     */
    public static void initSdk(Context context, String adPlatformId){
        if(!TextUtils.isEmpty(adPlatformId)){
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(adPlatformId)
                    .showNotification(true)
                    .debug(true)
                    .build());
        }
    }

    /**
     * Unlike the other loaders, this one has no load listener. The fragment from
     * loadContentAllianceAd goes straight to onGetContentFragment, reportOnRequest follows, and no
     * fill or error report is ever sent.
     */
    public void loadContent(Context context, Object requestResultAd, ContentAllianceListener adListener){
        if(adListener == null){
            return;
        }

        RequestResult.SdkAdItem requestAd = (RequestResult.SdkAdItem) requestResultAd;
        AdScene adScene = new AdScene(Long.valueOf(requestAd.adPid));

        adListener.onGetContentFragment(KsAdSDK.getAdManager().loadContentAllianceAd(adScene).getFragment());

        reportOnRequest(context, requestAd.reqtrackUrls);

    }


}
