/*
 * Measures how much of a view's area is on screen, as a whole percentage.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    /** The share of the view's area that is on screen, 0-100. */
    public static int getVisiblePercent(View view) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        // Long arithmetic keeps width times height from overflowing int; e.g. a 200×100 view
        // showing 200×50 gives 100·10000/20000 = 50.
        return (int) (100L * rect.width() * rect.height() / ((long) view.getWidth() * view.getHeight()));
    }
}
