package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad network SDK's full-screen video (stubs/, not the real SDK). It has no video:
 * showing it runs the listener through show, completion and close at once.
 */
public class TTFullScreenVideoAd {
    FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onAdClose();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
