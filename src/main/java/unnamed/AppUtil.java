/*
 * Thin delegates to AdUiUtils for dip-to-pixel rounding and for running work on the main thread.
 */
package unnamed;

import android.content.Context;

public class AppUtil {

    public static int dipToPx(Context context, int dip) {
        return AdUiUtils.dipToPx(context, dip);
    }

    public static void runOnUiThread(Runnable runnable) {
        AdUiUtils.runOnMainThread(runnable);
    }
}
