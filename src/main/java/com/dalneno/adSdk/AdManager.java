/*
 * Starts the ad network SDKs at app startup. Each network is started only when its app id is
 * non-empty, and content init also needs the AdNetworkSwitches flag. After that, the site id is
 * stored in RequestData and OaidHelper is initialized on every call.
 */
package com.dalneno.adSdk;

import android.content.Context;
import android.text.TextUtils;

import com.dalneno.adSdk.request.RequestData;
import com.qq.e.comm.managers.GDTADManager;

import unnamed.AdNetworkSwitches;
import unnamed.BannerHandler;
import unnamed.ContentHandler;
import unnamed.OaidHelper;
import unnamed.RuntimeInitializer;

/**
 * sdk入口
 */

public class AdManager {

    // 渠道号
    public static String CHANNEL = "";

    public static void initWith(Context app, String siteId, String gdtAppId, String bytedanceId, String baiduAppId) {

        if (!TextUtils.isEmpty(gdtAppId)) {
            GDTADManager.getInstance().initWith(app, gdtAppId);
        }

        if (!TextUtils.isEmpty(bytedanceId)) {
            BannerHandler.initSdk(app, bytedanceId);
        }

        // Content init needs both the AdNetworkSwitches flag and a non-empty Baidu id; runtime init
        // depends on the flag alone.
        if(AdNetworkSwitches.contentEnabled && !TextUtils.isEmpty(baiduAppId)){
            ContentHandler.initSdk(app, baiduAppId);
        }

        if (AdNetworkSwitches.runtimeEnabled) {
            RuntimeInitializer.init(app);
        }

        // 初始化siteId
        RequestData.setSiteId(siteId);
        // Runs even when every id is empty and every switch is off.
        OaidHelper.init(app);
    }

    /**
     * CHANNEL is a public static shared by the whole process, so the last call wins.
     */
    public static void setChannel(String channel) {
        CHANNEL = channel;
    }
}
