/*
 * Relays playback events of the stored reward video ad to the caller's RewardVideoAdListener and
 * to the ContentHandler's video tracking. It uses the request item held by the
 * RewardAdLoadListener that created it.
 */
package unnamed;

import android.graphics.Point;
import android.util.Log;

import com.kwad.sdk.export.i.KsRewardVideoAd;

public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    private final RewardAdLoadListener loadListener;

    public RewardInteractionListener(RewardAdLoadListener loadListener){
        this.loadListener = loadListener;
    }

    public void onVideoPlayStart() {
        Log.i("KsAdPlatform", "RewardVideo onVideoPlayStart");
        loadListener.contentHandler.reportOnVideoStart(loadListener.context, loadListener.item.videoStartTrackUrls);
    }

    public void onVideoPlayEnd() {
        Log.i("KsAdPlatform", "RewardVideo onVideoPlayEnd");
        // The caller is told of completion before the end-tracking report is sent.
        loadListener.listener.onVideoComplete();
        loadListener.contentHandler.reportOnVideoEnd(loadListener.context, loadListener.item.videoEndTrackUrls);
    }

    public void onVideoPlayError(int code, int extra) {
        Log.i("KsAdPlatform", "RewardVideo onVideoPlayError");
        // A playback error reaches the caller through onAdFailed, like a load failure, and sends
        // no tracking report.
        loadListener.listener.onAdFailed("onVideoPlayError code:" + code + " extra:" + extra);
    }

    public void onPageDismiss() {
        Log.i("KsAdPlatform", "RewardVideo onPageDismiss");
        loadListener.listener.onAdDismissed();
        loadListener.contentHandler.reportOnVideoClosed(loadListener.context, loadListener.item.videoClosedTrackUrls);
    }

    public void onAdClicked() {
        Log.i("KsAdPlatform", "RewardVideo onAdClicked");
        loadListener.listener.onAdClick();
        // No coordinates come with this callback, so the click is reported at (0, 0).
        loadListener.contentHandler.reportOnClick(loadListener.context, loadListener.item.ctrackUrls, new Point(0, 0));
    }

    public void onRewardVerify() {
        Log.i("KsAdPlatform", "RewardVideo onRewardVerify");
        // The reward reaches the caller through onReward; no tracking URLs are reported for it.
        loadListener.listener.onReward();
    }

}
