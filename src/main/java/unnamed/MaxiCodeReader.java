/*
 * Decodes a MaxiCode symbol from a binary image without locating a finder pattern. extractMatrix
 * takes the rectangle that getBounds reports and samples a fixed 30 by 33 grid from it. The
 * MatrixDecoder held by the reader turns those bits into text, raw bytes and an optional
 * error-correction level, which decode packs into a result with no points.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.Map;

public final class MaxiCodeReader implements BarcodeReader {

    public static final int MATRIX_WIDTH = 30;
    public static final int MATRIX_HEIGHT = 33;
    /**
     * Shared empty array, since this reader reports no positions for the symbol.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final MatrixDecoder decoder = new MatrixDecoder();

    @Override
    public DecodeResult decode(BinaryImage image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public DecodeResult decode(BinaryImage image,
                         Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        Grid bits = extractMatrix(image.getGrid());
        DecoderOutcome decoderOutcome = decoder.decode(bits, hints);
        DecodeResult result = new DecodeResult(decoderOutcome.getText(),
                decoderOutcome.getRawBytes(),
                NO_POINTS,
                BarcodeFormat.MAXICODE);
        String ecLevel = decoderOutcome.getErrorCorrectionLevel();
        if (ecLevel != null) {
            // Metadata is added only when the decoder reported a level.
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Samples the code's bit grid from the enclosing rectangle of the provided {@link Grid}.
     *
     * @param image {@link Grid} to extract from
     * @return {@link Grid} holding the sampled bits
     * @throws NotFoundException if no enclosing rectangle is found
     */
    public static Grid extractMatrix(Grid image) throws NotFoundException {
        int[] enclosingRectangle = image.getBounds();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Now just read off the bits
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        Grid bits = new Grid(MATRIX_WIDTH, MATRIX_HEIGHT);

        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            // Each sample sits at the centre of its cell, (y + 0.5) * height / 33 below top; with
            // height 330, row 0 reads top + 5 and row 1 reads top + 15.
            int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // Odd rows are shifted half a cell to the right; with width 300, cell 0 of row 0
                // reads left + 5 and cell 0 of row 1 reads left + 10, after integer division.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }
}
