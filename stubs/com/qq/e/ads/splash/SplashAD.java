package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad network SDK's splash ad (stubs/, not the real SDK). It shows no content:
 * fetchAndShowIn answers onNoAD for an empty placement id, else presents and dismisses at once.
 */
public class SplashAD {
    final String posId;
    final SplashADListener listener;

    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError.post(() -> {
            AdError error = AdError.checkFill(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADPresent();
            listener.onADDismissed();
        });
    }
}
