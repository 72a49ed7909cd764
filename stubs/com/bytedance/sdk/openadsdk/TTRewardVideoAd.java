package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad network SDK's reward video (stubs/, not the real SDK). It has no video:
 * showing it runs the listener through show, completion, reward and close at once.
 */
public class TTRewardVideoAd {
    RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify();

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify();
                listener.onAdClose();
            }
        });
    }
}
