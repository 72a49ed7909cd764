package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad network SDK's ad manager (stubs/, not the real SDK).
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
