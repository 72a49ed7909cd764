/*
 * Keeps a PackageAddedReceiver registered for package-added broadcasts while the service exists.
 * onCreate registers it and onDestroy unregisters it.
 */
package com.dalneno.felinksdk.receiver;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import nordaria.receiver.PackageAddedReceiver;

public class ReceiveService extends Service {

    public PackageAddedReceiver receiver;

    @Override
    public void onCreate() {
        if (receiver == null) {
            receiver = new PackageAddedReceiver();
        }
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        intentFilter.addDataScheme("package");
        registerReceiver(receiver, intentFilter);
        Log.e("xxx", "registerReceiver!!");
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            Log.e("xxx", "on unregisterReceiver");
            unregisterReceiver(receiver);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }
}
