package unnamed;

import android.os.Build;

/**
 * Platform-level checks of the web view settings.
 */
public class CompatUtils {

    /** API 16 or later (file-URL access settings). */
    public static boolean isJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** Before API 17, which lacks the media-gesture setting. */
    public static boolean isBeforeJellyBeanMr1() {
        // Strictly below 17, so API 17 itself gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /** API 17, whose web view fails while accessibility is on. */
    public static boolean needsAccessibilityWorkaround() {
        // Exactly API 17; all earlier and later levels give false.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
