/*
 * Plain stand-in for the Umeng analytics SDK (an analytics service, not rebuilt here): page starts
 * and ends are written to the log instead of being reported.
 */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    public static void onPageStart(String pageName) {
        Log.d("MobclickAgent", "page start: " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d("MobclickAgent", "page end: " + pageName);
    }
}
