package com.kwad.sdk.export.i;

/**
 * Stand-in for the ad network SDK's feed ad (stubs/, not the real SDK). It carries its position id
 * and serves no content, so the text and image getters answer null; it installs no apps.
 */
public class KsNativeAd {
    final long posId;

    KsNativeAd(long posId) {
        this.posId = posId;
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
