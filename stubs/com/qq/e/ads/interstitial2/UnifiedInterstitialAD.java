package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad network SDK's interstitial and full-screen ad (stubs/, not the real SDK). A
 * load answers later with onADReceive (and onVideoCached for the full-screen form), or onNoAD for
 * an empty placement id. It has no content: a show opens, exposes and closes the ad at once.
 */
public class UnifiedInterstitialAD {
    final String posId;
    UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    void load(final boolean fullScreen) {
        AdError.post(() -> {
            if (listener == null) {
                return;
            }
            AdError error = AdError.checkFill(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADReceive();
            if (fullScreen) {
                listener.onVideoCached();
            }
        });
    }

    public void show() {
        AdError.post(() -> {
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        show();
    }

    public void destroy() {
        listener = null;
    }
}
