package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad network SDK's interstitial (stubs/, not the real SDK). loadAd answers later
 * with onAdReady, or onAdFailed for an empty ad place id. It has no content: showAd presents and
 * dismisses the ad at once.
 */
public class InterstitialAd {
    final String adPlaceId;
    InterstitialAdListener listener;
    boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdSettings.noFill(adPlaceId)) {
                listener.onAdFailed(AdSettings.NO_FILL);
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        AdSettings.post(() -> {
            if (listener != null) {
                listener.onAdPresent();
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
