package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad network SDK's banner view (stubs/, not the real SDK): an empty frame.
 * loadAD answers later with onADReceive and onADExposure, or onNoAD for an empty placement id; a
 * tap on it is the click.
 */
public class UnifiedBannerView extends FrameLayout {
    final String posId;
    UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked();
            }
        });
    }

    public void loadAD() {
        AdError.post(() -> {
            if (listener == null) {
                return;
            }
            AdError error = AdError.checkFill(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        listener = null;
    }
}
