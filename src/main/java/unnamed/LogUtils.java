package unnamed;

import android.util.Log;

/**
 * Debug and error lines of the app's log, under the short names some screens use.
 */
public class LogUtils {

    public static void d(String message) {
        // Written under LogUtil's current tag.
        LogUtil.print(Log.DEBUG, message);
    }

    public static void e(String message) {
        LogUtil.print(Log.ERROR, message);
    }
}
