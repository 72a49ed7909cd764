package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

/**
 * Stand-in for the ad network SDK's banner view (stubs/, not the real SDK): an empty frame. Once
 * its listener is set it answers later with onAdReady and onAdShow, or onAdFailed for an empty ad
 * place id; a tap on it is the click.
 */
public class AdView extends FrameLayout {
    final String adPlaceId;
    AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(new JSONObject());
            }
        });
    }

    public static void setAppSid(Context context, String appSid) {
        AdSettings.appSid = appSid;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        AdSettings.post(() -> {
            if (this.listener == null) {
                return;
            }
            if (AdSettings.noFill(adPlaceId)) {
                this.listener.onAdFailed(AdSettings.NO_FILL);
                return;
            }
            this.listener.onAdReady(this);
            this.listener.onAdShow(new JSONObject());
        });
    }

    public void destroy() {
        listener = null;
    }
}
