/*
 * Adds skip, dismiss and video-complete notices to the shared ad callbacks.
 */
package com.dalneno.adSdk.adListener;

public interface FlFullScreenVideoAdListener extends AdListener {
    void onSkippedVideo();

    void onAdDismissed();

    void onVideoComplete();
}
