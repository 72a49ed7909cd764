/*
 * Sets up the app once per process start, but only in the main process. onCreate looks up the
 * current process name by pid. When that name equals the package name, it stores the application
 * context and initializes logging, screen metrics, startup tasks, preferences and the API client.
 */
package com.dallara.mobile;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.heyy.commonlib.event.EventApplicationTerminate;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AppInitializer;
import unnamed.AppLog;
import unnamed.DeviceInfo;
import unnamed.PreferenceStore;
import unnamed.RxBus;
import unnamed.ScreenUtils;
import unnamed.StartupTasks;

/**
 * @Description: 应用Application
 */
public class MyApplication extends MultiDexApplication {

    /**
     * Assigned only in the main process, so it stays null in any other process of the app.
     */
    public static Context appContext;

    /**
     * Walks the running-process list for the entry with this pid. It returns null if the list is
     * null or has no match, and then onCreate skips all setup.
     */
    private String findProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int pid = android.os.Process.myPid();
        String processName = findProcessName(this, pid);
        Log.i("", "process Name : " + processName);
        // only the main process runs the app setup
        if (getApplicationContext().getPackageName().equals(processName)) {
            appContext = getApplicationContext();
            AppLog.init(Log.ASSERT, null);
            AppLog.setTag("welfare-app");

            logDeviceInfo();
            // getSystemService may give null, so ScreenUtils is initialized only when a
            // WindowManager is returned.
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                ScreenUtils.init(wm);
            }

            AppInitializer.getInstance().init(this, () -> {
                StartupTasks.getInstance().run();
            });

            // Uses a preferences file named after the package, in private mode.
            PreferenceStore.getInstance().init(getSharedPreferences(getPackageName(), MODE_PRIVATE));
            ApiClient.getInstance().init(this, "https://api2.app.example", true);
        }
    }

    /**
     * Writes four device properties to AppLog, each after its own label.
     */
    private void logDeviceInfo() {
        AppLog.log("\u624b\u673a\u5382\u5546\uff1a" + DeviceInfo.getManufacturer());
        AppLog.log("\u624b\u673a\u578b\u53f7\uff1a" + DeviceInfo.getModel());
        AppLog.log("\u624b\u673a\u5f53\u524d\u7cfb\u7edf\u8bed\u8a00\uff1a" + DeviceInfo.getLanguage());
        AppLog.log("Android\u7cfb\u7edf\u7248\u672c\u53f7\uff1a" + DeviceInfo.getOsVersion());
    }

    /**
     * After the superclass call, posts an EventApplicationTerminate on the shared RxBus.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        RxBus.getInstance().post(new EventApplicationTerminate());
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Always returns false.
     */
    public static boolean isDebugEnabled() {
        return false;
    }
}
