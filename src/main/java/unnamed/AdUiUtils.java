package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdUiUtils {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5f rounds instead of truncating: 5 dp at density 2.75 is 13.75 + 0.5, giving 14
        // px rather than 13.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
