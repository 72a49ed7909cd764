package unnamed;

import com.google.zxing.common.detector.MathUtils;

/**
 * Rounding and distance for image coordinates.
 */
public final class PointMath {

    private PointMath() {
    }

    /**
     * Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
     */
    public static int round(float d) {
        return MathUtils.round(d);
    }

    public static float distance(float aX, float aY, float bX, float bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }
}
