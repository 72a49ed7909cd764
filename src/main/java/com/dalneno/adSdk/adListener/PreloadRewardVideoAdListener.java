package com.dalneno.adSdk.adListener;

/**
 * status: 0 shown, 1 expired, 2 not ready, 3 no ad, 4 not supported.
 */
public interface PreloadRewardVideoAdListener {
    /**
     * msg carries the detail of status. RewardVideoAd reports a show only for status 0.
     */
    void onShow(int status, String msg);
}
