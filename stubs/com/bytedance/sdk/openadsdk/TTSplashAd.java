package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network SDK's splash ad (stubs/, not the real SDK). Its view is empty; once
 * the interaction listener is set, the splash counts as shown and its time as over at once.
 */
public class TTSplashAd {
    final View splashView;

    TTSplashAd(Context context) {
        splashView = new View(context);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        TTAdNative.post(() -> {
            listener.onAdShow(splashView, 0);
            listener.onAdTimeOver();
        });
    }
}
