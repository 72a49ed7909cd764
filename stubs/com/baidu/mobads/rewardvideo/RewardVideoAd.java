package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobads.AdSettings;

/**
 * Stand-in for the ad network SDK's reward video (stubs/, not the real SDK). load answers
 * onAdFailed at once for an empty ad place id, else onVideoDownloadSuccess DOWNLOAD_MS later, as a
 * video download would: this SDK has no load callback, and its caller (NativeHandler) counts an ad
 * as loaded when no failure came within 3 s. It has no video: show runs the listener through show,
 * completion and close at once, so pause and resume have nothing to do.
 */
public class RewardVideoAd {
    public static final long DOWNLOAD_MS = 4000;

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
        if (AdSettings.noFill(adPlaceId)) {
            AdSettings.post(() -> listener.onAdFailed(AdSettings.NO_FILL));
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready = true;
            listener.onVideoDownloadSuccess();
        }, DOWNLOAD_MS);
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
