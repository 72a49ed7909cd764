package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;

/**
 * Stand-in for the ad network SDK's media feed ad (stubs/, not the real SDK). Its exposure and
 * clicks go to the NativeMediaAD's listener.
 */
public class NativeMediaADData extends NativeADData implements ContentAdData {
    final NativeMediaAD.NativeMediaADListener listener;

    NativeMediaADData(String posId, NativeMediaAD.NativeMediaADListener listener) {
        super(posId);
        this.listener = listener;
    }

    @Override
    public ContentAdType getType() {
        return ContentAdType.AD;
    }

    public boolean isAPP() {
        return false;
    }

    @Override
    public void onExposured(View view) {
        listener.onADExposure(this);
    }

    @Override
    public void onClicked(View view) {
        listener.onADClicked(this);
    }
}
