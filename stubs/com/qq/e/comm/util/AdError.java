package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ad network SDK's error (stubs/, not the real SDK). Its static helpers hold the
 * rules the stand-in's loads share: answers come later on the main thread, and an empty placement
 * id gets no fill.
 */
public class AdError {
    public static final int NO_FILL = 1;

    final int errorCode;
    final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error for a placement id that gets no fill, or null when it gets an ad. */
    public static AdError checkFill(String posId) {
        return TextUtils.isEmpty(posId) ? new AdError(NO_FILL, "no ad for an empty placement id") : null;
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
