/*
 * Polls a download's progress every half second and shows it as a percentage on a horizontal bar.
 * Polling runs from setDownloadId until the download succeeds or fails, or until the view leaves
 * the window.
 */
package com.dalneno.adSdk.common;

import android.app.DownloadManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import nordaria.download.FileDownloader;

/**
 * A horizontal bar showing a download's progress, polled by its download id.
 */
public class DownloadProgressBar extends ProgressBar {

    private long downloadId = -1;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            int[] progress = FileDownloader.getInstance(getContext()).queryProgress(downloadId);
            if (progress[1] > 0) {
                // Long arithmetic keeps large sizes from overflowing int; 512 of 2048 gives 25.
                setProgress((int) (100L * progress[0] / progress[1]));
            }
            if (progress[2] != DownloadManager.STATUS_SUCCESSFUL && progress[2] != DownloadManager.STATUS_FAILED) {
                postDelayed(this, 500);
            }
        }
    };

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setDownloadId(long id) {
        downloadId = id;
        // Drops any pending poll, so only one loop runs for the new id.
        removeCallbacks(poll);
        post(poll);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
