/*
 * Adds a banner-closed notice to the callbacks shared by every ad form.
 */
package com.dalneno.adSdk.adListener;

public interface BannerAdListener extends AdListener {
    void onAdClosed();
}
