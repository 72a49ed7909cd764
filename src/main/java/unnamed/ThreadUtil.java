/*
 * Forwards to AdUiUtils to run the runnable on the main thread.
 */
package unnamed;

public class ThreadUtil {

    public static void runOnMainThread(Runnable runnable) {
        AdUiUtils.runOnMainThread(runnable);
    }
}
