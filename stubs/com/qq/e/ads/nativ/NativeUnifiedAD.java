package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network SDK's unified feed loader (stubs/, not the real SDK). loadData
 * answers later with the asked number of ads for the placement, or onNoAD for an empty placement
 * id. The stand-in has no video, so the video settings change nothing.
 */
public class NativeUnifiedAD {
    final String posId;
    final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(final int count) {
        AdError.post(() -> {
            AdError error = AdError.checkFill(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData(posId));
            }
            listener.onADLoaded(ads);
        });
    }
}
