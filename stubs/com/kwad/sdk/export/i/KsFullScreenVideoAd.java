package com.kwad.sdk.export.i;

import android.app.Activity;

import com.kwad.sdk.KsAdSDK;

/**
 * Stand-in for the ad network SDK's full-screen video (stubs/, not the real SDK). It is enabled
 * until shown. It has no video: a show runs the listener through play start, play end and page
 * dismissal at once.
 */
public class KsFullScreenVideoAd {
    FullScreenVideoAdInteractionListener listener;
    boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in plays nothing, so there is no play config to read. */
    public void showFullScreenVideoAd(Activity activity, Object playConfig) {
        shown = true;
        KsAdSDK.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
    }
}
