package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad network SDK's entry point (stubs/, not the real SDK). init keeps the config;
 * getAdManager hands out the one manager.
 */
public class TTAdSdk {
    static TTAdConfig config;
    static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
