package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen metrics, read once from the window manager; before that from the system resources.
 */
public class ScreenUtils {

    /**
     * Null until init runs; metrics() then falls back to the system resources.
     */
    private static DisplayMetrics metrics;

    public static void init(WindowManager windowManager) {
        DisplayMetrics read = new DisplayMetrics();
        // Real metrics include the system bars, so sizes can differ from the fallback's before and
        // after init.
        windowManager.getDefaultDisplay().getRealMetrics(read);
        metrics = read;
    }

    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Independent of orientation: for example, 1080x1920 gives 1920 in both portrait and
     * landscape.
     */
    public static int getLongSide() {
        return Math.max(getScreenWidth(), getScreenHeight());
    }

    public static int getShortSide() {
        return Math.min(getScreenWidth(), getScreenHeight());
    }

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28
        // px.
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * The device's Android ID, which the H5 ad pages take as device_id.
     */
    public static String getDeviceId(Activity activity) {
        return DeviceInfoUtils.getAndroidId(activity);
    }
}
