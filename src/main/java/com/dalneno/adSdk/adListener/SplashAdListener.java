/*
 * Adds a dismissed notice to the shared ad callbacks.
 */
package com.dalneno.adSdk.adListener;

public interface SplashAdListener extends AdListener {
    void onAdDismissed();
}
