/*
 * Receives the draw-feed video items of a load, or the reason the load failed.
 */
package com.dalneno.adSdk.adListener;

import com.dalneno.adSdk.adPlatform.item.DrawFeedVideoAdItem;

import java.util.List;

public interface DrawFeedVideoAdLoadListener {
    void onAdLoad(List<DrawFeedVideoAdItem> items);

    void onAdLoadFail(String reason);
}
