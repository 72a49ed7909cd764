/*
 * Listens for an interstitial express ad load on behalf of BannerHandler. The first loaded ad is
 * kept on the handler, registered for interaction events and rendered. Only a successful render
 * tells the caller the ad is present and ready, and reports the request as successful. Clicks go
 * to the caller and to the click tracking URLs, and dismissal goes to the caller. Load errors are
 * also reported to the request tracking URLs, but an empty result or a failed render reaches only
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dalneno.adSdk.adListener.InterstitialAdListener;
import com.dalneno.adSdk.request.RequestResult;

import java.util.List;

/**
 * Receives an interstitial express load: the first ad becomes the handler's interstitialAd and is
 * rendered; once rendered the caller hears it is present and ready for showInterstitialAd.
 */
public class InteractionAdLoadListener implements TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.AdInteractionListener {
    public final BannerHandler bannerHandler;
    public final InterstitialAdListener listener;
    public final Context context;
    public final RequestResult.SdkAdItem item;

    public InteractionAdLoadListener(BannerHandler bannerHandler, InterstitialAdListener listener,
                                     Context context, RequestResult.SdkAdItem item) {
        this.bannerHandler = bannerHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        listener.onAdFailed("TT AD onError code: " + code + " msg:" + message);
        bannerHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list fails the caller but sends nothing to the tracking URLs.
        if (ads == null || ads.isEmpty()) {
            listener.onAdFailed("TT AD load fail ad is null!");
            return;
        }
        // Any ads after the first are ignored.
        TTNativeExpressAd ad = ads.get(0);
        bannerHandler.interstitialAd = ad;
        ad.setExpressInteractionListener(this);
        // Rendering finishes asynchronously in onRenderSuccess or onRenderFail.
        ad.render();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The order is present, then request tracked, then ready.
        listener.onAdPresent();
        bannerHandler.reportOnRequestOk(context, item.filtrackUrls);
        listener.onAdReady();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        listener.onAdFailed("TT AD onRenderFail msg:" + message + " code:" + code);
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdClicked(View view, int type) {
        listener.onAdClick();
        // This callback carries no touch position, so the click is reported at (0, 0).
        bannerHandler.reportOnClick(context, item.ctrackUrls, new Point(0, 0));
    }

    @Override
    public void onAdDismiss() {
        listener.onAdDismissed();
    }
}
