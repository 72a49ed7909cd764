package unnamed;

import com.google.zxing.common.BitArray;

/**
 * A growable row of bits, such as one row of an image or an encoder's output. Wraps zxing's
 * BitArray, which is final.
 */
public final class BitBuffer {

    public final BitArray array;

    public BitBuffer(BitArray array) {
        this.array = array;
    }

    /**
     * Appends the lowest numBits bits of value, most significant first.
     */
    public void appendBits(int value, int numBits) {
        array.appendBits(value, numBits);
    }
}
