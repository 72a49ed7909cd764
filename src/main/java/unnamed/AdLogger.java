package unnamed;

import android.util.Log;

/**
 * Debug log of the H5 ad path.
 */
public class AdLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
