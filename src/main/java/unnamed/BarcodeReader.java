package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Decodes a barcode found in an image.
 */
public interface BarcodeReader {

    /**
     * NotFoundException means no barcode was found. The checksum and format exceptions mean a
     * barcode was found but could not be read.
     */
    DecodeResult decode(BinaryImage image) throws NotFoundException, ChecksumException, FormatException;

    /**
     * The hints are zxing decode hints.
     */
    DecodeResult decode(BinaryImage image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException;

    /**
     * Clears any state kept between decodes.
     */
    void reset();
}
