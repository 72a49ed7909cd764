package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

/**
 * Stand-in for the ad network SDK's feed entry type (stubs/, not the real SDK).
 */
public interface ContentAdData {
    ContentAdType getType();
}
