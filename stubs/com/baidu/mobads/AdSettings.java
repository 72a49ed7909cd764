package com.baidu.mobads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ad network SDK's settings (stubs/, not the real SDK). It keeps the keys and the
 * app sid, and holds the rules the stand-in's loads share: answers come later on the main thread,
 * and an empty ad place id gets no fill (NO_FILL).
 */
public class AdSettings {
    public static final String NO_FILL = "no ad for an empty ad place id";

    static String[] keys;
    static String appSid;

    public static void setKey(String[] keys) {
        AdSettings.keys = keys;
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static boolean noFill(String adPlaceId) {
        return TextUtils.isEmpty(adPlaceId);
    }
}
