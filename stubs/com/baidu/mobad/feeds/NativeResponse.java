package com.baidu.mobad.feeds;

/**
 * Stand-in for the ad network SDK's feed ad (stubs/, not the real SDK). It carries its ad place id
 * and serves no content, so the text and image getters answer null; it installs no apps.
 */
public class NativeResponse {
    final String adPlaceId;

    NativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public boolean isDownloadApp() {
        return false;
    }
}
