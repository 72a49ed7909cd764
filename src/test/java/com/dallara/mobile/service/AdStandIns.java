package com.dallara.mobile.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dalneno.adSdk.request.AdRequest;
import com.dalneno.adSdk.request.RequestManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import adserver.AdServer;
import appserver.AppServer;
import nordaria.download.FileDownloader;
import unnamed.StandInServer;
import unnamed.UserManager;

/**
 * Test helper: both stand-ins running, the app pointed at them and its ad config loaded with the
 * user data; the device's part in ads (granted permissions, mounted storage, the system's download
 * manager) played here.
 */
public final class AdStandIns {
    public final AppServer appServer;
    public final AdServer adServer;

    private AdStandIns(AppServer appServer, AdServer adServer) {
        this.appServer = appServer;
        this.adServer = adServer;
    }

    public static AdStandIns start() throws Exception {
        AppServer appServer = StandInServer.start();
        // Port 0 lets the system pick a free port.
        AdServer adServer = AdServer.start(0);
        // The SDK takes the ad server address from this property, so it must be set before any ad
        // request.
        System.setProperty(AdRequest.AD_SERVER_URL_PROPERTY, adServer.url());
        // the SDK's singletons still hold an earlier test's application
        RequestManager.getInstance().requestNormalQueue = null;
        FileDownloader.instance = null;
        // The user data carries the ad config, so it must load before any ad call.
        StandInServer.await(UserManager.getInstance()::refreshUserData);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Downloads into external storage need it mounted and the write permission granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // one external storage, as on a device, with the public directories in it
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        return new AdStandIns(appServer, adServer);
    }

    public void stop() {
        // Cleared so that a later test is not pointed at this stopped server.
        System.clearProperty(AdRequest.AD_SERVER_URL_PROPERTY);
        adServer.stop();
        appServer.stop();
    }

    /** The URL of a path on the ad server. */
    public String url(String path) {
        return adServer.url(path);
    }

    /** Runs the main looper until done is true; fails after 10 s. */
    public void await(Callable<Boolean> done) throws Exception {
        await(done, adServer.received());
    }

    /** Runs the main looper, advancing its clock, until done is true; fails after 10 s naming the paths a server got. */
    public static void await(Callable<Boolean> done, List<String> received) throws Exception {
        // A wall-clock deadline, because the looper's own clock is pushed forward separately
        // below.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out; the server got " + received, System.currentTimeMillis() < end);
            // Advancing the looper fires timers, and the real sleep gives the server threads time
            // to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The system's download manager: fetches each queued download into its file and broadcasts that it is complete. */
    public void completeDownloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Shadow download ids start at 0 and rise by one, so the loop stops at the first id with
        // no request.
        await(() -> manager.getRequestCount() > 0);
        for (long id = 0; manager.getRequest(id) != null; id++) {
            DownloadManager.Request request = manager.getRequest(id);
            // Skipped so that a second call does not fetch again or repeat the broadcast.
            if (shadowOf(request).getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            File file = new File(shadowOf(request).getDestination().getPath());
            // The destination's directory may not exist yet.
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            // The SDK matches this broadcast to its download by id.
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        // Delivers the broadcasts before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
