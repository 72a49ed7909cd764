package unnamed;

import android.util.Log;

/**
 * The app's log. LogUtils and AppLog, the other names it is called by, write through it.
 */
public class LogUtil {

    /**
     * Tag for the calls that name none; setTag changes it for all later lines.
     */
    private static String tag = "app";

    static void setTag(String newTag) {
        tag = newTag;
    }

    static void print(int priority, String tagName, String message) {
        // String.valueOf turns a null message into "null" rather than failing in Log.println.
        Log.println(priority, tagName, String.valueOf(message));
    }

    static void print(int priority, String message) {
        print(priority, tag, message);
    }

    public static void info(String message) {
        print(Log.INFO, message);
    }

    public static void error(String message) {
        print(Log.ERROR, message);
    }

    public static void log(String tagName, String message) {
        print(Log.DEBUG, tagName, message);
    }
}
