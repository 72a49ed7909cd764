/*
 * Segment holding a fixed-width bit field; encode appends the low bits bits of value to the bit
 * buffer and ignores text.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public final class BitFieldNode extends Segment {
    public final short value;

    public final short bits;

    @Override
    public void encode(BitArray bitBuf, byte[] text) {
        bitBuf.appendBits(this.value, this.bits);
    }

    @Override
    public String toString() {
        int tagBit = 1 << this.bits;
        int number = this.value & (tagBit - 1);
        number |= tagBit;
        number |= 1 << this.bits;
        // Setting the bit just above the field and dropping the first character zero-pads the
        // binary form: value 5 with bits 4 gives 10101, shown as <0101>.
        return '<' + Integer.toBinaryString(number).substring(1) + '>';
    }

    public BitFieldNode(Segment prev, int inputValue, int inputBits) {
        super(prev);
        this.value = (short)inputValue;
        this.bits = (short)inputBits;
    }
}
