package unnamed;

import com.google.zxing.common.BitArray;

/**
 * One piece of an encoder's output, linked to the piece before it.
 */
public abstract class Segment {

    /**
     * The piece before this one; null for the first piece.
     */
    public final Segment previous;

    public Segment(Segment previous) {
        this.previous = previous;
    }

    /**
     * Appends this piece's bits to bitBuf; text is the whole input being encoded.
     */
    public abstract void encode(BitArray bitBuf, byte[] text);
}
