package unnamed;

/**
 * Ad SDK switches. The "content" names switch the content-alliance network handler
 * (ContentHandler), the "runtime" names the interactive H5 handler (RuntimeInitializer); this
 * build holds both, so both are on.
 */
public class AdNetworkSwitches {
    /**
     * Public, mutable and not volatile, so a change made on one thread is not guaranteed to be
     * seen on another.
     */
    public static boolean contentEnabled = true;
    public static boolean contentSupported = true;
    public static boolean contentHandlerEnabled = true;
    public static boolean contentAdEnabled = true;
    public static boolean runtimeEnabled = true;
    public static boolean runtimeSupported = true;
    public static boolean runtimeInitializerEnabled = true;
}
