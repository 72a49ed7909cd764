package com.baidu.mobads;

import org.json.JSONObject;

/**
 * Stand-in for the ad network SDK's banner listener (stubs/, not the real SDK).
 */
public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onAdClose(JSONObject info);

    void onAdSwitch();
}
