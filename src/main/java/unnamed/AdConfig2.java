package unnamed;

/**
 * Ad SDK switches. The "content" names switch the content-alliance network handler
 * (ContentHandler), the "runtime" names the interactive H5 handler (RuntimeInitializer); both are
 * off unless the app turns them on.
 */
public class AdConfig2 {
    public static boolean contentEnabled = false;
    public static boolean contentSupported = false;
    public static boolean contentHandlerEnabled = false;
    public static boolean contentAdEnabled = false;
    public static boolean runtimeEnabled = false;
    public static boolean runtimeSupported = false;
    public static boolean runtimeInitializerEnabled = false;
}
