package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network SDK's media feed loader (stubs/, not the real SDK). loadAD answers
 * later with the asked number of ads for the placement, or onNoAD for an empty placement id.
 */
public class NativeMediaAD {
    final String posId;
    final NativeMediaADListener listener;

    public NativeMediaAD(Context context, String appId, String posId, NativeMediaADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public interface NativeMediaADListener {
        void onNoAD(AdError error);

        void onADExposure(NativeMediaADData ad);

        void onADClicked(NativeMediaADData ad);

        void onADError(NativeMediaADData ad, AdError error);

        void onADVideoLoaded(NativeMediaADData ad);

        void onADLoaded(List<NativeMediaADData> ads);

        void onADStatusChanged(NativeMediaADData ad);
    }

    public void loadAD(final int count) {
        AdError.post(() -> {
            AdError error = AdError.checkFill(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeMediaADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeMediaADData(posId, listener));
            }
            listener.onADLoaded(ads);
        });
    }
}
