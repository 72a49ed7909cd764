package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;

/**
 * A black-and-white image to decode. Wraps zxing's BinaryBitmap, which is final and does the
 * binarization.
 */
public final class BinaryImage {

    public final BinaryBitmap bitmap;

    public BinaryImage(BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * @throws NotFoundException if the image cannot be binarized
     */
    public Grid getGrid() throws NotFoundException {
        // Builds a new Grid on each call, over the bitmap's black matrix.
        return new Grid(bitmap.getBlackMatrix());
    }
}
