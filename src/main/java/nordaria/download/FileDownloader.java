/*
 * Downloads files through the system DownloadManager into a fixed folder under the public
 * Downloads directory and reports each outcome through a ClickCallback code. getInstance creates
 * one shared instance, registers a completion receiver on the application context and keeps a weak
 * reference to that context. download checks for a cached file or an in-flight duplicate before
 * enqueuing a request and recording the task in tasks. On a completion broadcast, DownloadReceiver
 * finds the task by download id, checks that the file exists, calls back and drops the task.
 * release cancels everything, deletes the folder, unregisters the receiver and clears the shared
 * instance.
 */
package nordaria.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;
import unnamed.HashUtils;
import unnamed.ClickCallback;

/**
 * 文件下载器
 *
 */
public class FileDownloader {
    /** Android 10+ has the download manager write only under a standard public directory. */
    private static final String BASE_DIR = Environment.DIRECTORY_DOWNLOADS;
    private static final String APP_FOLDER = "dalneno";
    /**
     * Files land in Downloads/dalneno/download. The receiver, the cache check and release rebuild
     * this full path, while setDestinationInExternalPublicDir is given BASE_DIR and the rest as
     * separate arguments.
     */
    private static final String ROOT_FILE_PATH = BASE_DIR + File.separator + APP_FOLDER;
    private static final String DOWNLOAD_FILE_FOLDER = "download";
    /**
     * Created by the first getInstance call; release sets it back to null, so the next call builds
     * a fresh downloader.
     */
    public static FileDownloader instance;
    public DownloadReceiver receiver;
    public DownloadManager downloadManager;
    public WeakReference<Context> contextRef;
    /**
     * Tasks between enqueue and completion. The receiver matches them by download id, and download
     * matches them with equals.
     */
    public List<DownloadTask> tasks = new ArrayList<>();

    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a download id are ignored.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == -1) {
                return;
            }
            DownloadTask task = null;
            if (tasks != null) {
                // Every task is scanned, so if two carry the same id, the last one wins. Any id
                // not in tasks is ignored.
                for (DownloadTask t : tasks) {
                    if (t.getDownloadId() == id) {
                        task = t;
                    }
                }
            }

            if (task == null) {
                return;
            }
            ClickCallback callback = null;
            try {
                callback = task.getCallback();
                // Success is judged by whether the named file exists in the download folder, not
                // by the DownloadManager status. Code 1 carries the download id and the absolute
                // path joined by ";;;", for example 42;;; followed by the path. Code 2 with an
                // empty string means the file is missing or an exception was thrown.
                File file = new File(Environment.getExternalStoragePublicDirectory(ROOT_FILE_PATH + File.separator + DOWNLOAD_FILE_FOLDER), task.getFileName());
                if (file.exists() && file.isFile()) {
                    //下载完成回调
                    if (callback != null) {
                        if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                            callback.callback(1, task.getDownloadId() + ";;;" + file.getAbsolutePath());
                        } else {
                            callback.callback(2, "");
                        }
                    }
                } else if (callback != null) {
                    callback.callback(2, "");
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.callback(2, "");
                }
                e.printStackTrace();
            }
            // The task is removed whatever the outcome, so a later download of the same URL
            // enqueues again unless the file is already on disk.
            tasks.remove(task);
        }
    }

    /**
     * Only fetches DownloadManager; receiver registration and contextRef are set by getInstance.
     */
    public FileDownloader(Context context) {
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static FileDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloader(context);
            // Both registration and the weak reference go through the application context rather
            // than the context passed in.
            instance.registerReceiver(context);
            instance.contextRef = new WeakReference<>(context.getApplicationContext());
        }
        return instance;
    }

    public final void registerReceiver(Context context) {
        // The null check means repeated calls register at most one receiver.
        if (this.receiver == null) {
            this.receiver = new DownloadReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // the download provider is another app: from Android 13 the receiver must be exported
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(this.receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(this.receiver, filter);
            }
            Log.e("xxxx","registerReceiver");
        }
    }

    public final void unregisterReceiver(Context context) {
        if (this.receiver != null) {
            // Unregisters on the application context, the same one used for registration; Android
            // throws IllegalArgumentException when unregistering a receiver that context never
            // registered.
            context.getApplicationContext().unregisterReceiver(this.receiver);
            this.receiver = null;
            Log.e("xxxx","unregisterReceiver");
        }
    }

    /**
     * 关闭下载器，删除所有相关文件
     */
    public void release() {
        try {
            // Any exception is caught and printed, and the steps after the failing one are then
            // skipped.
            cancelAll();
            FileUtils.deleteDirectory(Environment.getExternalStoragePublicDirectory(ROOT_FILE_PATH + File.separator + DOWNLOAD_FILE_FOLDER).getAbsolutePath());
            if (contextRef != null && contextRef.get() != null) {
                unregisterReceiver(contextRef.get());
            }
            // Clearing instance makes the next getInstance build a new downloader and register a
            // new receiver.
            instance.contextRef = null;
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止所有下载任务，删除所有相关文件
     */
    public void cancelAll() {
        if (tasks != null) {
            for (DownloadTask task : tasks) {
                // DownloadManager.remove cancels the download and deletes any partial or finished
                // file it wrote.
                downloadManager.remove(task.getDownloadId());
            }
            tasks.clear();
        }
    }

    /**
     * 下载
     *
     */
    public void download(DownloadTask task, ClickCallback<String> callback) {
        // Delegates with showNotification false, so the download runs hidden.
        download(task, callback, false);
        return;
    }

    /**
     * @param showNotification 是否在通知栏显示下载
     */
    public void download(DownloadTask task, ClickCallback<String> callback, boolean showNotification) {
        // An existing file with the target name is reported with code 3 and its path, and no
        // request is made. Because the name is a hash of the URL, the same URL is fetched only
        // once until the folder is deleted.
        File cacheFile = new File(Environment.getExternalStoragePublicDirectory(ROOT_FILE_PATH + File.separator + DOWNLOAD_FILE_FOLDER), task.getFileName());
        if (cacheFile.exists()) {
            callback.callback(3, cacheFile.getAbsolutePath());
            return;
        }

        if (!cacheFile.getParentFile().exists()) {
            cacheFile.getParentFile().mkdirs();
        }

        // A task equal to one already running is not enqueued again. The caller's task takes the
        // running download id, the running task's callback is replaced so only the latest caller
        // hears completion, and code 5 is sent.
        if (tasks.contains(task)) {
            DownloadTask real = tasks.get(tasks.indexOf(task));
            task.setDownloadId(real.getDownloadId());
            real.setCallback(callback);
            callback.callback(5, "");//重复下载
            return;
        } else {
            tasks.add(task);
        }

        String url = task.getUrl();

        // Returns without any callback when the application context has been garbage-collected.
        if (contextRef.get() == null) {
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        if (showNotification) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.allowScanningByMediaScanner();
            }
            // 通知标题
            if (!TextUtils.isEmpty(task.getTitle())) {
                request.setTitle(task.getTitle());
            }
            // 描述
            request.setDescription(task.getUrl());

            request.setVisibleInDownloadsUi(true);

            // Any URL containing ".apk", in any letter case, gets the Android package MIME type.
            if (task.getUrl().toLowerCase().contains(".apk")) {
                request.setMimeType("application/vnd.android.package-archive");
            }
        } else {
            // VISIBILITY_HIDDEN requires the DOWNLOAD_WITHOUT_NOTIFICATION permission.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        }
        // Writes to Downloads/dalneno/download/<fileName>, the same file the receiver and the
        // cache check look for.
        request.setDestinationInExternalPublicDir(BASE_DIR,
                APP_FOLDER + File.separator + DOWNLOAD_FILE_FOLDER + File.separator + task.getFileName());
        long downloadId = downloadManager.enqueue(request);
        task.setDownloadId(downloadId);
        task.setCallback(callback);
        if (callback != null) {
            // The payload is the new download id as a decimal string.
            callback.callback(4, String.valueOf(downloadId));//回调类型4表示开始下载
        }
    }

    /**
     * 获取下载任务状态
     */
    public int[] queryProgress(long downloadId) {
        // Returns bytes downloaded so far, total bytes and status. When no row exists for the id,
        // the defaults -1, -1 and 0 come back. DownloadManager reports the total as -1 while the
        // size is still unknown.
        int[] res = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // 当前的下载量
                res[0] = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总大小
                res[1] = cursor
                        .getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                res[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Closed in finally, so the cursor is released even when getColumnIndexOrThrow throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    public static class DownloadTask implements Serializable {
        public ClickCallback callback;
        /**
         * Stays -1 until download sets it from enqueue or copies it from a running duplicate.
         */
        public long downloadId = -1;
        public final String url;
        public String fileName;
        public String title = "";

        public DownloadTask(@NonNull String url) {
            this.url = url;
            // Hashes the URL with the query string dropped when the URL contains ".apk?", so
            // x.apk?t=1 and x.apk?t=2 map to the same file. Every name ends in .apk, whatever the
            // URL.
            this.fileName = HashUtils.hash(url.contains(".apk?") ? url.substring(0, url.indexOf("?")) : url) + ".apk";

        }

        /**
         * Same file naming as the one-argument constructor, plus a title that download shows in
         * the notification.
         */
        public DownloadTask(@NonNull String url, String title) {
            this.url = url;
            this.fileName = HashUtils.hash(url.contains(".apk?") ? url.substring(0, url.indexOf("?")) : url) + ".apk";
            this.title = title;
        }

        public ClickCallback getCallback() {
            return callback;
        }

        public long getDownloadId() {
            return downloadId;
        }

        public String getUrl() {
            return url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || DownloadTask.class != o.getClass()) return false;

            DownloadTask that = (DownloadTask) o;

            // The query string is ignored only when both URLs contain ".apk?"; otherwise the full
            // strings are compared. For example, a.apk?v=1 equals a.apk?v=2 but not a.apk.
            if (url.contains(".apk?") && that.url.contains(".apk?")) {
                return url.substring(0, url.indexOf("?")).equals(that.url.substring(0, that.url.indexOf("?")));
            }
            return url.equals(that.url);
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

        public void setCallback(ClickCallback callback) {
            this.callback = callback;
        }

        public void setDownloadId(long downloadId) {
            this.downloadId = downloadId;
        }
    }

}
