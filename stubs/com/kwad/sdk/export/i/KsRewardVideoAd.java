package com.kwad.sdk.export.i;

import android.app.Activity;

import com.kwad.sdk.KsAdSDK;

/**
 * Stand-in for the ad network SDK's reward video (stubs/, not the real SDK). It is enabled until
 * shown. It has no video: a show runs the listener through play start, play end, reward and page
 * dismissal at once.
 */
public class KsRewardVideoAd {
    RewardAdInteractionListener listener;
    boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in plays nothing, so there is no play config to read. */
    public void showRewardVideoAd(Activity activity, Object playConfig) {
        shown = true;
        KsAdSDK.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        });
    }
}
