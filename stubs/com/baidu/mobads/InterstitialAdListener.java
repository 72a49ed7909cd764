package com.baidu.mobads;

/**
 * Stand-in for the ad network SDK's interstitial listener (stubs/, not the real SDK).
 */
public interface InterstitialAdListener {
    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdReady();
}
