package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * Decodes the 30x33 bit grid sampled from a MaxiCode symbol: error correction and the bit stream
 * are zxing's MaxiCode decoder.
 */
public final class MatrixDecoder {

    /**
     * One zxing decoder is kept and reused for every grid.
     */
    public final Decoder decoder = new Decoder();

    public DecoderOutcome decode(Grid bits, Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException {
        // Checksum and format failures from zxing reach the caller unchanged; hints pass through
        // as given.
        return new DecoderOutcome(decoder.decode(bits.matrix, hints));
    }
}
