package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiUpcEanReader extends RowReader {

    public static final EanReader[] NO_READERS = new EanReader[0];

    public final EanReader[] readers;

    /**
     * Builds the readers in a fixed order from POSSIBLE_FORMATS. With no hints, or no matching
     * format, EAN-13, EAN-8 and UPC-E are used.
     */
    public MultiUpcEanReader(Map<DecodeHintType, ?> hints) {

        Collection<BarcodeFormat> possibleFormats = hints == null ? null :
                (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<EanReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // When EAN-13 is requested no UPC-A reader is added, because its results are converted
            // to UPC-A in decodeRow where allowed.
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new Ean13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEReader());
            }
        }
        if (readers.isEmpty()) {
            readers.add(new Ean13Reader());
            // UPC-A is covered by EAN-13
            readers.add(new Ean8Reader());
            readers.add(new UpcEReader());
        }
        this.readers = readers.toArray(NO_READERS);
    }

    @Override
    public DecodeResult decodeRow(int rowNumber,
                            BitArray row,
                            Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Compute this location once and reuse it on multiple implementations
        int[] startGuardPattern = EanReader.findStartGuard(row);
        // Readers run in construction order, and the first that decodes wins. A ReaderException
        // just moves on to the next reader.
        for (EanReader reader : readers) {
            DecodeResult result;
            try {
                result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
            } catch (ReaderException ignored) {
                continue;
            }

            // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
            // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
            // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
            // Individually these are correct and their readers will both read such a code
            // and correctly call it EAN-13, or UPC-A, respectively.
            //
            // In this case, if we've been looking for both types, we'd like to call it
            // a UPC-A code. But for efficiency we only run the EAN-13 decoder to also read
            // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
            // result if appropriate.
            //
            // But, don't return UPC-A if UPC-A was not a requested format!
            boolean ean13MayBeUpcA = false;
            BarcodeFormat format = result.getBarcodeFormat();
            if (format == BarcodeFormat.EAN_13) {
                String text = result.getText();
                // For example, "0012345678905" from EAN-13 becomes the UPC-A text "012345678905"
                // after the leading zero is dropped.
                ean13MayBeUpcA = text.charAt(0) == '0';
            }
            Collection<BarcodeFormat> possibleFormats =
                    hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
            // With no POSSIBLE_FORMATS hint, UPC-A is always allowed.
            boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

            if (ean13MayBeUpcA && canReturnUPCA) {
                // Transfer the metdata across
                DecodeResult resultUPCA = new DecodeResult(result.getText().substring(1),
                        result.getRawBytes(),
                        result.getResultPoints(),
                        BarcodeFormat.UPC_A);
                resultUPCA.putMetadata(result.getResultMetadata());
                return resultUPCA;
            }

            return result;
        }

        // Reached only when every reader failed on this row.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        for (EanReader reader : readers) {
            reader.reset();
        }
    }

}
