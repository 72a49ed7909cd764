package com.dalneno.adSdk;

import com.dalneno.adSdk.adPlatform.NativeAdItem;

import java.util.List;

/**
 * Result of a native feed load.
 */
public interface OnNativeAdLoadListener {
    /**
     * Items may be of any NativeAdItem subtype.
     */
    void onAdLoad(List<? extends NativeAdItem> items);

    void onAdLoadFail(String reason);
}
