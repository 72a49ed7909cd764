/*
 * Builds the body of one ad request from the ad slot, a device snapshot and the site id. init must
 * run before the object is serialized, because it fills all three.
 */
package com.dalneno.adSdk.request;

import android.content.Context;
import android.content.res.Configuration;

import com.dalneno.adSdk.AdManager;

public class RequestData {
	public Imp imp;
	public Device device;
	public Site site;

    //广告位
    public static class Imp {
        public String adPid;
        public Banner banner;
        public String channel;
        public int adCount = 1;
        public boolean isSupportDeeplink = true; //是否支持deeplink

        public Imp(String adPid, int width, int height) {
            this.adPid = adPid;
            this.banner = new Banner();
            this.banner.width = width;
            this.banner.height = height;
            isSupportDeeplink = true;
            channel = AdManager.CHANNEL;
        }

        public static class Banner {
            public int height;
            public int width;
        }
    }

    public static void setSiteId(String siteId) {
        SITE_ID = siteId;
    }

    public static class Site {
        public String id;
    }

    /**
     * Built once per process by init and only read after that; each request works on its own copy,
     * so per-request fields never touch the shared profile.
     */
    public static volatile Device deviceInfo;
    public static String SITE_ID = "";

    public void init(Context context, String adPid, int adWidth, int adHeight) {
        if (deviceInfo == null) {
            // The double check on the volatile field makes Device.init run only once across
            // threads. A thread never sees the profile before it has been filled.
            synchronized (RequestData.class) {
				if (deviceInfo == null) {
					Device profile = new Device();
					profile.init(context);
					deviceInfo = profile;
				}
            }
        }
        device = new Device(deviceInfo);
        device.sendtime = System.currentTimeMillis();  // 记录发送广告请求的时间
        // Anything other than portrait, including an undefined orientation, is sent as 2.
        device.orientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
        imp = new Imp(adPid, adWidth, adHeight);
        site = new Site();
        // SITE_ID is read here, so setSiteId affects only requests built after it is called.
        site.id = SITE_ID;
    }
}
