package com.baidu.mobad.feeds;

import android.view.View;

/**
 * Stand-in for the ad network SDK's feed ad (stubs/, not the real SDK). It carries its ad place id
 * and serves no content, so the text and image getters answer null; it installs no apps, opens
 * no landing page and counts nothing, so it has nothing to do when told of a show or a click.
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

    public void recordImpression(View view) {
    }

    public void handleClick(View view) {
    }
}
