/*
 * Keeps the tracking record of one pending ad APK download in SharedPreferences, then sends its
 * download-complete and install-complete tracking URLs. onStartDownloadApk saves the record as
 * JSON. onDownloadApkCompleted matches the finished download id, stores the APK path and posts the
 * download reports. onApkInstallCompleted matches that stored path and posts the install reports,
 * so the three calls only work in that order. A static list of URL lists already sent stops
 * repeats within the process. A separate delimited string of recent download ids lets callers ask
 * whether a download belongs to an ad.
 */
package com.dalneno.adSdk.adAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.AdTypeHandler;
import unnamed.JsonParser;

/**
 * Desc: 安装完成上报
 */
public class InstallReporter {

    /**
     * Only one record exists at a time, because every save overwrites the same "report_data" key.
     */
    public static class ReportData {
        public long downloadId;
        public String clickId;
        public String apkPath;
        public ArrayList<String> downloadReportUrls;
        public ArrayList<String> installReportUrls;
    }

    /**
     * Held in memory only, so it is empty again after the process restarts, and entries are never
     * removed.
     */
    public static ArrayList<ArrayList<String>> hasReportList = new ArrayList<>();

    public static final String DALNENO_SETTING_NORMAL_GROUP = "DALNENO_SETTING_NORMAL_GROUP";

    /**
     * Ids are stored as "__<id>__" tokens joined end to end, so searching for the wrapped token
     * keeps id 12 from matching inside "__123__".
     */
    public static boolean isAdDownloadId(Context context, long downloadId) {
        String ids = getSharePreferences(context).getString("download_id_data", "");
        return ids.indexOf("__" + downloadId + "__") != -1;
    }

    public static SharedPreferences getSharePreferences(Context context) {
        // MODE_PRIVATE is 0, so the sum is just the MODE_MULTI_PROCESS flag, which asks Android to
        // reload the file when another process may have changed it.
        return context.getApplicationContext().getSharedPreferences(DALNENO_SETTING_NORMAL_GROUP, Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
    }

    public static void saveDownloadId(Context context, long downloadId) {
        SharedPreferences sp = getSharePreferences(context);
        String ids = sp.getString("download_id_data", "");
        String newId = "__" + downloadId + "__";
        // The limit is five tokens of the new id's length. For id 1001 the token is 8 characters
        // and the limit is 40. indexOf("__", 2) finds the closing delimiter of the first token,
        // and +2 skips past it, so exactly one oldest token is dropped on each save.
        if (ids.length() > newId.length() * 5) //超出长度时移除最早的id
        {
            ids = ids.substring(ids.indexOf("__", 2) + 2);
            ids += newId;
            sp.edit().putString("download_id_data", ids).commit();
        } else {
            ids += newId;
            sp.edit().putString("download_id_data", ids).commit();
        }
    }

    /**
     * With nothing stored this returns a blank record whose downloadId is 0 and whose lists are
     * null, so callers get a non-null value on that path.
     */
    public static ReportData getReportData(Context context) {
        SharedPreferences sp = getSharePreferences(context);
        String json = sp.getString("report_data", "");
        if (TextUtils.isEmpty(json)) {
            return new ReportData();
        }
        return new JsonParser().fromJson(json, ReportData.class);
    }

    public static void saveReportData(Context context, ReportData data) {
        getSharePreferences(context).edit().putString("report_data", new JsonParser().toJson(data)).commit();
    }

    /**
     * Replaces whatever record was saved before, so an earlier download that has not finished
     * loses its tracking. downloadId is unboxed and must not be null.
     */
    public static void onStartDownloadApk(Context context, Long downloadId, ArrayList<String> downloadReportUrl, ArrayList<String> installReportUrl, String clickId) {
        ReportData data = getReportData(context);
        data.downloadId = downloadId;
        data.downloadReportUrls = downloadReportUrl;
        data.installReportUrls = installReportUrl;
        data.clickId = clickId;
        saveReportData(context, data);
    }

    /**
     * 上报下载完成
     */
    public static void onDownloadApkCompleted(final Context context, long downloadId, String apkPath) {
        ReportData data = getReportData(context);
        // Downloads with any other id are ignored, including older ones whose record has been
        // replaced.
        if (data.downloadId == downloadId) {
            data.apkPath = apkPath;
            // The path is saved before reporting so the install check can match it later, even if
            // the download reports were already sent.
            saveReportData(context, data);

            AdTypeHandler.showToast(context, "下载完成上报");
            // Repeats are checked against the original list, before macro replacement, so the same
            // list is not sent twice even under a different click id.
            if (!hasReported(data.downloadReportUrls)) {
                hasReportList.add(data.downloadReportUrls);
                // A separate copy is built for the posted task, and only this copy has the click
                // id filled in.
                final ArrayList<String> reportUrls = new ArrayList<String>();
                reportUrls.addAll(data.downloadReportUrls);

                //带点击id的追踪链接，需把宏替换为点击id
                if (!TextUtils.isEmpty(data.clickId)) {
                    reportUrls.clear();
                    for (int i = 0; i < data.downloadReportUrls.size(); i++) {
                        reportUrls.add(data.downloadReportUrls.get(i).replace("__CLICK_ID__", data.clickId));
                    }
                }

                // The reports run later on the main thread, so this method returns before any URL
                // is requested.
                new Handler(Looper.getMainLooper()).post(new Runnable() {//主线程中执行
                    @Override
                    public void run() {
                        AdTypeHandler.executeReportDownloadAndInstall(context, reportUrls);
                    }
                });
            }
        }
    }

    /**
     * 上报安装完成
     */
    public static void onApkInstallCompleted(Context context, String apkPath) {
        ReportData data = getReportData(context);
        // This needs the apkPath saved by onDownloadApkCompleted, so an install report is only
        // possible after a matched download-complete call.
        if (data != null && !TextUtils.isEmpty(data.apkPath) && data.apkPath.equals(apkPath)) {
            AdTypeHandler.showToast(context, "安装完成上报");
            if (!hasReported(data.installReportUrls)) {
                hasReportList.add(data.installReportUrls);
                final ArrayList<String> reportUrls = new ArrayList<String>();
                reportUrls.addAll(data.installReportUrls);
                //带点击id的追踪链接，需把宏替换为点击id
                if (!TextUtils.isEmpty(data.clickId)) {
                    reportUrls.clear();
                    for (int i = 0; i < data.installReportUrls.size(); i++) {
                        reportUrls.add(data.installReportUrls.get(i).replace("__CLICK_ID__", data.clickId));
                    }
                }
                //主线程中执行
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AdTypeHandler.executeReportDownloadAndInstall(context, reportUrls);
                    }
                });
            }
        }
    }

    /**
     * This is a linear scan using ArrayList.equals, so two different lists holding the same URLs
     * in the same order count as already reported.
     */
    public static boolean hasReported(ArrayList<String> reportUrl) {
        for (ArrayList<String> item : hasReportList) {
            if (item != null && item.equals(reportUrl)) {
                return true;
            }
        }
        return false;
    }
}
