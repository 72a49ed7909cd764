/*
 * Base data class flagging an item as an ad, with a closed flag and a native card that isVideoAd
 * checks together.
 */
package com.dallara.mobile.data;

import com.dalneno.adSdk.adPlatform.NativeAdItem;
import com.dallara.mobile.view.ad.NativeAdCard;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 广告对象，包装一个原生广告数据
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AdItem implements Serializable {
    public boolean isAdItem;
    public boolean isAdClosed = false;
    /**
     * Transient, so serialization drops the card and a deserialized item makes isVideoAd return
     * false.
     */
    public transient NativeAdCard nativeAdCard;

    public boolean isVideoAd() {
        return isAdItem && !isAdClosed && nativeAdCard != null && nativeAdCard.getAdType() == NativeAdItem.AD_TYPE_VIDEO;
    }
}
