/*
 * Handles the result of an express banner request. An error goes to the banner listener and is
 * also reported with the item's tracking URLs and the code. A non-empty load destroys the banner
 * the handler already holds and puts the first ad in its place. It then sets the interaction and
 * dislike callbacks, which get this listener, and starts rendering. The fields keep the request's
 * context, item, target group and margins for those callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dalneno.adSdk.adListener.BannerAdListener;
import com.dalneno.adSdk.request.RequestResult;

import java.util.List;

/**
 * Receives an express banner load. The first ad replaces the handler's banner and is rendered;
 * ExpressAdInteractionListener attaches it to group once rendered, with the margins in dp.
 */
public class ExpressBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerHandler bannerHandler;
    public final BannerAdListener listener;
    public final Context context;
    public final RequestResult.SdkAdItem item;
    public final ViewGroup group;
    public final int left, right, top, bottom;

    public ExpressBannerLoadListener(BannerHandler bannerHandler, BannerAdListener listener, Context context,
                                     RequestResult.SdkAdItem item, ViewGroup group,
                                     int left, int right, int top, int bottom) {
        this.bannerHandler = bannerHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
        this.group = group;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void onError(int code, String message) {
        listener.onAdFailed("TT AD onError code: " + code + " msg:" + message);
        // The numeric code is sent as a string.
        bannerHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list fails only toward the listener; unlike onError, nothing is reported
        // to the tracking URLs.
        if (ads == null || ads.isEmpty()) {
            listener.onAdFailed("TT AD load fail ad is null!");
            return;
        }
        // The old banner is destroyed before it is replaced, so the handler keeps only one.
        if (bannerHandler.bannerAd != null) {
            bannerHandler.bannerAd.destroy();
        }
        TTNativeExpressAd ad = ads.get(0);
        bannerHandler.bannerAd = ad;
        ad.setExpressInteractionListener(new ExpressAdInteractionListener(this));
        // The dislike dialog needs an Activity; without one the banner has no dislike choice.
        if (context instanceof Activity) {
            ad.setDislikeCallback((Activity) context, new DislikeCallback(this));
        }
        // Called last, after both callbacks are set, so no render callback arrives before its
        // listener is in place.
        ad.render();
    }
}
