package com.baidu.mobads;

/**
 * Stand-in for the ad network SDK's splash listener (stubs/, not the real SDK).
 */
public interface SplashAdListener {
    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();
}
