package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the ad network SDK's init entry (stubs/, not the real SDK). It keeps the app id;
 * the ad objects of this stand-in take theirs in their constructors.
 */
public class GDTADManager {
    static final GDTADManager INSTANCE = new GDTADManager();
    String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }
}
