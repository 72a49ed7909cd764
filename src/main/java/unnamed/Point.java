package unnamed;

import com.google.zxing.ResultPoint;

/**
 * A point of interest in an image, such as a corner of a symbol.
 */
public class Point extends ResultPoint {

    public Point(float x, float y) {
        super(x, y);
    }
}
