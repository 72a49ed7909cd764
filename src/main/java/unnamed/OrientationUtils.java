/*
 * Reports landscape only when the system resources' configuration says so; any other value counts
 * as not landscape.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Current screen orientation.
 */
public class OrientationUtils {

    public static boolean isLandscape() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
