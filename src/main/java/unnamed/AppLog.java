package unnamed;

/**
 * The app's log as the application sets it up: its tag, and the priority of its own lines.
 */
public class AppLog {

    private static int priority = android.util.Log.INFO;

    /**
     * @param logPriority the android.util.Log priority that log(String) writes at
     * @param config      further settings; the app passes none
     */
    public static void init(int logPriority, Object config) {
        // config is not read.
        priority = logPriority;
    }

    public static void setTag(String tag) {
        LogUtil.setTag(tag);
    }

    public static void log(String message) {
        // Lines go out at the priority given to init, or INFO until init is called.
        LogUtil.print(priority, message);
    }
}
