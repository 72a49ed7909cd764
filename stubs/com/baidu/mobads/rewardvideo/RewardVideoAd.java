package com.baidu.mobads.rewardvideo;

import android.content.Context;

import com.baidu.mobads.AdSettings;

/**
 * Stand-in for the ad network SDK's reward video (stubs/, not the real SDK). load answers later
 * with onVideoDownloadSuccess, or onAdFailed for an empty ad place id. It has no video: show runs
 * the listener through show, completion and close at once, so pause and resume have nothing to do.
 */
public class RewardVideoAd {
    final String adPlaceId;
    final RewardVideoAdListener listener;
    boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }

    public void load() {
        AdSettings.post(() -> {
            if (AdSettings.noFill(adPlaceId)) {
                listener.onAdFailed(AdSettings.NO_FILL);
                return;
            }
            ready = true;
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        AdSettings.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public void pause() {
    }

    public void resume() {
    }
}
