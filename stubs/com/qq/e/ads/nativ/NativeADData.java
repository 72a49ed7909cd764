package com.qq.e.ads.nativ;

import android.view.View;

/**
 * Stand-in for what the ad network SDK's two feed ad types share (stubs/, not the real SDK). The
 * stand-in serves no content, so the text and image getters answer null, and it installs no apps.
 * The app using the ad tells it of the ad's exposure and clicks, which go to the ad's listener.
 */
public abstract class NativeADData {
    public static final int APP_STATUS_IDLE = 0;
    public static final int APP_STATUS_DOWNLOADING = 1;
    public static final int APP_STATUS_DOWNLOADED = 2;
    public static final int APP_STATUS_INSTALLED = 3;
    public static final int APP_STATUS_FAILED = 4;

    final String posId;

    NativeADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public int getAppStatus() {
        return APP_STATUS_IDLE;
    }

    public int getProgress() {
        return 0;
    }

    public abstract void onExposured(View view);

    public abstract void onClicked(View view);
}
