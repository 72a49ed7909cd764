package unnamed;

import com.google.zxing.common.BitMatrix;

/**
 * A two-dimensional grid of bits, x to the right and y down; set bits are black. Wraps zxing's
 * BitMatrix, which is final.
 */
public final class Grid {

    final BitMatrix matrix;

    public Grid(int width, int height) {
        // A new grid has every bit clear, so it is all white.
        this(new BitMatrix(width, height));
    }

    Grid(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }

    /**
     * Bits can only be set through Grid, never cleared.
     */
    public void set(int x, int y) {
        matrix.set(x, y);
    }

    public int getWidth() {
        return matrix.getWidth();
    }

    public int getHeight() {
        return matrix.getHeight();
    }

    /**
     * @return {left, top, width, height} of the smallest rectangle holding every set bit, or null
     * when no bit is set
     */
    public int[] getBounds() {
        return matrix.getEnclosingRectangle();
    }
}
