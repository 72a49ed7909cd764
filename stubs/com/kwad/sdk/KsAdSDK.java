package com.kwad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.export.i.IAdRequestManager;

/**
 * Stand-in for the ad network SDK's entry point (stubs/, not the real SDK). init keeps the config;
 * getAdManager hands out the one request manager. post runs the stand-in's answers later on the
 * main thread.
 */
public class KsAdSDK {
    static SdkConfig config;
    static final IAdRequestManager MANAGER = new IAdRequestManager();

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static IAdRequestManager getAdManager() {
        return MANAGER;
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
