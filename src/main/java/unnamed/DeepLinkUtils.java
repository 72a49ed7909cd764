/*
 * Tells HTTP(S) URLs from other strings and opens links as view intents on Android.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

public class DeepLinkUtils {

    public static boolean isNotHttpUrl(String url) {
        return !isHttpUrl(url);
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        // Matching is case-sensitive, so "HTTPS:" counts as not HTTP; null also counts as not
        // HTTP, so isNotHttpUrl(null) is true.
        return url.startsWith("http:") || url.startsWith("https:");
    }

    /**
     * 以 deep link 方式打开 url，有可处理的 Activity 时返回 true
     */
    public static boolean openDeepLink(Context context, String url) {
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity needs this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = context.getPackageManager();
        // Checking for a handling activity first makes an unhandled URI return false instead of
        // making startActivity throw.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (resolveInfoList != null && resolveInfoList.size() != 0) {
            try {
                context.startActivity(intent);
                Log.e("xxx", "deep link jump !");
            } catch (SecurityException e) {
                Log.e("xxx", e.toString());
            }
            // true is returned once a handler exists, even when startActivity threw a
            // SecurityException.
            return true;
        } else {
            return false;
        }
    }
}
