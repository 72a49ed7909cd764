package com.dalneno.adSdk.adListener;

/**
 * Callbacks shared by every ad form.
 */
public interface AdListener {
    /**
     * reason is a readable message, such as "request ad config fail" from RewardVideoAd.
     */
    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    /**
     * Lets the app handle a click of an own ad itself; returning true stops the SDK's own action.
     */
    boolean onNordaRiaClickCallBack(String clickUrl, Object extFields);
}
