package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import java.util.Map;

/**
 * Reads a one-dimensional barcode from a single row of an image.
 */
public abstract class RowReader {

    /**
     * A row with no barcode, or with a bad one, is reported by one of the declared exceptions.
     */
    public abstract DecodeResult decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    /**
     * Clears any state kept between rows; nothing by default.
     */
    public void reset() {
    }
}
