package nordaria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalneno.adSdk.adAction.InstallReporter;

/**
 * Reports the install of an app that an ad downloaded (matched by its package name).
 */
public class PackageAddedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data is the package: URI of the added app; its scheme-specific part is the bare
        // package name.
        if (intent.getData() != null) {
            InstallReporter.onApkInstallCompleted(context, intent.getData().getSchemeSpecificPart());
        }
    }
}
