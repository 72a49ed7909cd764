/*
 * Listens for one full-screen video ad load on behalf of BannerHandler. A loaded ad is stored on
 * the handler, and this same object is registered for its playback events. Each callback then
 * informs the caller's listener and fires the item's matching tracking URLs. A load error goes to
 * the caller with its code and message, and the code is reported to the request tracking URLs.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dalneno.adSdk.adListener.FlFullScreenVideoAdListener;
import com.dalneno.adSdk.request.RequestResult;

/**
 * Receives a full-screen video load: the ad becomes the handler's fullScreenVideoAd, and its
 * playback events go to the caller and the item's tracking URLs.
 */
public class FullScreenVideoAdLoadListener implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final BannerHandler bannerHandler;
    public final FlFullScreenVideoAdListener listener;
    public final Context context;
    public final RequestResult.SdkAdItem item;

    public FullScreenVideoAdLoadListener(BannerHandler bannerHandler, FlFullScreenVideoAdListener listener,
                                         Context context, RequestResult.SdkAdItem item) {
        this.bannerHandler = bannerHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        // The numeric code is also sent as a string to the item's filtrack URLs as the error
        // reason.
        listener.onAdFailed("TT AD onError code: " + code + " msg:" + message);
        bannerHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Kept on the handler so the video can be shown later; this listener only loads it.
        bannerHandler.fullScreenVideoAd = ad;
        // Registered before the caller hears of the ad, so start, end and close events are not
        // missed.
        ad.setFullScreenVideoAdInteractionListener(this);
        listener.onAdPresent();
        bannerHandler.reportOnRequestOk(context, item.filtrackUrls);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onAdShow() {
        // Showing the ad counts as the video's start for tracking.
        bannerHandler.reportOnVideoStart(context, item.videoStartTrackUrls);
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
        bannerHandler.reportOnVideoEnd(context, item.videoEndTrackUrls);
    }

    @Override
    public void onAdClose() {
        listener.onAdDismissed();
        bannerHandler.reportOnVideoClosed(context, item.videoClosedTrackUrls);
    }
}
