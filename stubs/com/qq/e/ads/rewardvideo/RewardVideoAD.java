package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad network SDK's reward video (stubs/, not the real SDK). loadAD answers later
 * with onADLoad and onVideoCached, or onError for an empty placement id; a loaded ad stays valid
 * for VALID_MS on the elapsedRealtime clock. It has no video: showAD runs the listener through
 * show, exposure, completion, reward and close at once.
 */
public class RewardVideoAD {
    public static final long VALID_MS = 30 * 60 * 1000;

    final String posId;
    final RewardVideoADListener listener;
    long expireTimestamp;
    boolean shown;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError.post(() -> {
            AdError error = AdError.checkFill(posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        AdError.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }
}
