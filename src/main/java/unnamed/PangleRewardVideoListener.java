/*
 * When a reward video loads, the listener stores it on bannerHandler, registers itself for the
 * video's events and tells the caller, in that order. Each later event goes to the caller, to the
 * item's tracking URLs, or to both. The ad's show event reaches only the tracking URLs, and the
 * reward only reaches the caller.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalneno.adSdk.adListener.RewardVideoAdListener;
import com.dalneno.adSdk.request.RequestResult;

/**
 * Receives a reward video load: the ad becomes the handler's rewardVideoAd and the caller hears
 * of it at once; once the video is cached the caller may show it. Its playback events go to the
 * caller and the item's tracking URLs.
 */
public class PangleRewardVideoListener implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {
    public final BannerHandler bannerHandler;
    public final RewardVideoAdListener listener;
    public final Context context;
    public final RequestResult.SdkAdItem item;

    public PangleRewardVideoListener(BannerHandler bannerHandler, RewardVideoAdListener listener,
                                     Context context, RequestResult.SdkAdItem item) {
        this.bannerHandler = bannerHandler;
        this.listener = listener;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        listener.onAdFailed("TT AD onError code: " + code + " msg:" + message);
        // The error code is sent to the item's request tracking URLs as a decimal string.
        bannerHandler.reportOnRequestErr(context, item.filtrackUrls, "" + code);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The handler keeps the loaded ad so that a later show can reach it. The ad is registered
        // before onAdPresent so that no playback event can arrive unrouted.
        bannerHandler.rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(this);
        listener.onAdPresent();
        bannerHandler.reportOnRequestOk(context, item.filtrackUrls);
    }

    @Override
    public void onRewardVideoCached() {
        listener.onVideoDownloadSuccess();
    }

    @Override
    public void onAdShow() {
        // The caller hears of a play only through onAdPresent; this show event goes only to the
        // tracking URLs.
        bannerHandler.reportOnVideoStart(context, item.videoStartTrackUrls);
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
        bannerHandler.reportOnVideoEnd(context, item.videoEndTrackUrls);
    }

    @Override
    public void onRewardVerify() {
        listener.onReward();
    }

    @Override
    public void onAdClose() {
        listener.onAdDismissed();
        bannerHandler.reportOnVideoClosed(context, item.videoClosedTrackUrls);
    }
}
