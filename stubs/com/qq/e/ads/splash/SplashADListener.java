package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad network SDK's splash listener (stubs/, not the real SDK).
 */
public interface SplashADListener {
    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onADPresent();

    void onNoAD(AdError error);

    void onADLoaded(long expireTimestamp);

    void onADExposure();
}
