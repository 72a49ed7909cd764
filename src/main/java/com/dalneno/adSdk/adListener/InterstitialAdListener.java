/*
 * Adds dismissed and ready notices to the shared ad callbacks.
 */
package com.dalneno.adSdk.adListener;

public interface InterstitialAdListener extends AdListener {
    void onAdDismissed();

    void onAdReady();
}
