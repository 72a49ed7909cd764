package unnamed;

import android.content.Context;

/**
 * Runs ad network calls on the main thread, where their views are made.
 */
public class AdExecutor {

    public static void execute(Runnable runnable) {
        // Runs at once when already on the main thread, else posts it.
        AdUiUtils.runOnMainThread(runnable);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel.
        return AdUiUtils.dipToPx(context, dp);
    }
}
