/*
 * Relays playback events of a stored full-screen video ad to the caller's
 * FlFullScreenVideoAdListener and to the ContentHandler's video tracking. It uses the request item
 * held by the FullScreenAdLoadListener that created it.
 */
package unnamed;

import android.graphics.Point;
import android.util.Log;

import com.kwad.sdk.export.i.KsFullScreenVideoAd;

public class FullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final FullScreenAdLoadListener loadListener;

    public FullScreenInteractionListener(FullScreenAdLoadListener loadListener){
        this.loadListener = loadListener;
    }

    public void onVideoPlayStart() {
        Log.i("KsAdPlatform", "FullScreenVideo onVideoPlayStart");
        loadListener.contentHandler.reportOnVideoStart(loadListener.context, loadListener.item.videoStartTrackUrls);
    }

    public void onVideoPlayEnd() {
        Log.i("KsAdPlatform", "FullScreenVideo onVideoPlayEnd");
        // The caller hears of completion before the end-tracking report is sent.
        loadListener.listener.onVideoComplete();
        loadListener.contentHandler.reportOnVideoEnd(loadListener.context, loadListener.item.videoEndTrackUrls);
    }

    public void onVideoPlayError(int code, int extra) {
        Log.i("KsAdPlatform", "FullScreenVideo onVideoPlayError");
        // A playback error reaches the caller through onAdFailed, the same callback used for load
        // failures, and sends no tracking report.
        loadListener.listener.onAdFailed("onVideoPlayError code:" + code + " extra:" + extra);
    }

    public void onPageDismiss() {
        Log.i("KsAdPlatform", "FullScreenVideo onPageDismiss");
        loadListener.listener.onAdDismissed();
        loadListener.contentHandler.reportOnVideoClosed(loadListener.context, loadListener.item.videoClosedTrackUrls);
    }

    public void onAdClicked() {
        Log.i("KsAdPlatform", "FullScreenVideo onAdClicked");
        loadListener.listener.onAdClick();
        // This SDK callback gives no touch coordinates, so the click is reported at (0, 0).
        loadListener.contentHandler.reportOnClick(loadListener.context, loadListener.item.ctrackUrls, new Point(0, 0));
    }

    @Override
    public void onSkippedVideo() {
        Log.i("KsAdPlatform", "FullScreenVideo onSkippedVideo");
        // A skip reaches the caller only; no tracking URLs are reported for it.
        loadListener.listener.onSkippedVideo();
    }
}
