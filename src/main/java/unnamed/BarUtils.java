package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.WindowInsets;

/**
 * System bar sizes and notch checks, used to fit the H5 ad pages below the status bar.
 */
public class BarUtils {

    public static int getStatusBarHeight() {
        return systemDimension("status_bar_height");
    }

    public static int getNavBarHeight() {
        return systemDimension("navigation_bar_height");
    }

    /**
     * A screen at least twice as long as it is wide, the shape of the notched phones.
     */
    public static boolean isNotchScreen() {
        // For example, 1080×2160 counts, because 2160 ≥ 2 × 1080, but 1080×1920 does not.
        return ScreenUtils.getLongSide() >= 2 * ScreenUtils.getShortSide();
    }

    /**
     * Whether the activity's window reports a display cutout (API 28 and later).
     */
    public static boolean hasNotch(Activity activity) {
        // getDisplayCutout only exists from API 28, so older devices always report no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached, so calling this before the window
        // is shown gives false.
        return insets != null && insets.getDisplayCutout() != null;
    }

    private static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier gives 0 when the system has no such dimen, so a missing resource reads as
        // 0 px instead of throwing.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
