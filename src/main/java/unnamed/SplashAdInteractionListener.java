/*
 * Forwards a splash ad's events to the caller's splash listener. A click is passed on and reported
 * with the item's click URLs and a (0, 0) point, and both skipping and the end of the countdown
 * dismiss the ad. Show events are ignored.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashAdLoadListener loader;

    public SplashAdInteractionListener(SplashAdLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loader.listener.onAdClick();
        loader.bannerHandler.reportOnClick(loader.context, loader.item.ctrackUrls, new Point(0, 0));
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onAdSkip() {
        loader.listener.onAdDismissed();
    }

    @Override
    public void onAdTimeOver() {
        loader.listener.onAdDismissed();
    }
}
