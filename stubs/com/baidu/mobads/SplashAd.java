package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network SDK's splash ad (stubs/, not the real SDK). Building one fetches it:
 * it answers later with onAdFailed for an empty ad place id, else it has no content and presents
 * and dismisses at once. The stand-in caches no video.
 */
public class SplashAd {
    public SplashAd(Context context, ViewGroup container, final SplashAdListener listener, final String adPlaceId, boolean canClick) {
        AdSettings.post(() -> {
            if (AdSettings.noFill(adPlaceId)) {
                listener.onAdFailed(AdSettings.NO_FILL);
                return;
            }
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public static void setMaxVideoCacheCapacityMb(int megabytes) {
    }

    public static void setAppSid(Context context, String appSid) {
        AdSettings.appSid = appSid;
    }
}
