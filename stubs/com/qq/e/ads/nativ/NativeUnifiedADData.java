package com.qq.e.ads.nativ;

import android.view.View;

/**
 * Stand-in for the ad network SDK's unified feed ad (stubs/, not the real SDK). Its exposure and
 * clicks go to the event listener set on it.
 */
public class NativeUnifiedADData extends NativeADData {
    NativeADEventListener eventListener;

    NativeUnifiedADData(String posId) {
        super(posId);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public boolean isAppAd() {
        return false;
    }

    @Override
    public void onExposured(View view) {
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    @Override
    public void onClicked(View view) {
        if (eventListener != null) {
            eventListener.onADClicked();
        }
    }
}
