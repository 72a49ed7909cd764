package com.baidu.mobad.feeds;

import android.content.Context;

import com.baidu.mobads.AdSettings;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad network SDK's feed request (stubs/, not the real SDK). request answers later
 * with one ad for the ad place id, or onNativeFail(NO_FILL) for an empty one. The stand-in
 * downloads nothing, so the download policy changes nothing.
 */
public class NativeFeed {
    final String adPlaceId;
    final Listener listener;

    public interface Listener {
        void onNativeFail(NativeErrorCode code);

        void onNativeLoad(List<NativeResponse> ads);
    }

    public NativeFeed(Context context, String adPlaceId, Listener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void request(int downloadPolicy) {
        AdSettings.post(() -> {
            if (AdSettings.noFill(adPlaceId)) {
                listener.onNativeFail(NativeErrorCode.NO_FILL);
            } else {
                listener.onNativeLoad(Collections.singletonList(new NativeResponse(adPlaceId)));
            }
        });
    }
}
