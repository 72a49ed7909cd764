package unnamed;

import com.google.zxing.common.DecoderResult;

/**
 * The content decoded from a sampled symbol grid. Wraps zxing's DecoderResult, which is final.
 */
public final class DecoderOutcome {

    public final DecoderResult result;

    public DecoderOutcome(DecoderResult result) {
        // Only wraps. Text, bytes and level are read from the zxing result on each call.
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }

    public byte[] getRawBytes() {
        return result.getRawBytes();
    }

    /**
     * For MaxiCode this is the mode digit.
     */
    public String getErrorCorrectionLevel() {
        return result.getECLevel();
    }
}
