/*
 * Adds dismiss, reward, video-complete and video-download notices to the shared ad callbacks.
 */
package com.dalneno.adSdk.adListener;

public interface RewardVideoAdListener extends AdListener {
    void onAdDismissed();

    void onReward();

    void onVideoComplete();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
