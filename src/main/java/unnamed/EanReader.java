package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

import java.util.Map;

/**
 * A UPC/EAN row reader. The digits are decoded by the zxing reader each subclass hands in; the
 * start guard search is shared so that several readers can reuse one result.
 */
public abstract class EanReader extends RowReader {

    /**
     * Largest allowed average and single-element deviation of the guard's bars and space from one
     * module, as a fraction of the module width.
     */
    private static final float MAX_AVG_VARIANCE = 0.48f;
    /**
     * Widths {3,2,1} give a module of 2 and deviations 1,0,1, each within the 1.4 limit and
     * summing to 2/6 = 0.33, so they pass.
     */
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    public final UPCEANReader reader;

    protected EanReader(UPCEANReader reader) {
        this.reader = reader;
    }

    /**
     * Finds the bar-space-bar start guard, equal widths, preceded by white at least as wide as the
     * guard itself.
     *
     * @return {start, end} of the guard, end exclusive
     * @throws NotFoundException if the row has no such guard
     */
    public static int[] findStartGuard(BitArray row) throws NotFoundException {
        int size = row.getSize();
        int[] widths = new int[3];
        // A row without a set bit starts at size, so the loop never runs and the row is reported
        // as not found.
        int start = row.getNextSet(0);
        while (start < size) {
            int end = start;
            for (int i = 0; i < widths.length; i++) {
                // Even steps measure a bar up to the next white bit, odd steps the space up to the
                // next black one.
                int next = i % 2 == 0 ? row.getNextUnset(end) : row.getNextSet(end);
                widths[i] = next - end;
                end = next;
            }
            // A last width of zero means the row ran out before the second bar.
            if (widths[2] > 0 && isGuard(widths, end - start)) {
                // The white run before the guard must be as wide as the guard: a 6-wide guard at
                // 10 needs bits 4 to 9 white. A guard closer to the left edge than its own width
                // never matches.
                int quietStart = start - (end - start);
                if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
                    return new int[]{start, end};
                }
            }
            // move on to the next bar
            start += widths[0] + widths[1];
        }
        throw NotFoundException.getNotFoundInstance();
    }

    private static boolean isGuard(int[] widths, int total) {
        float module = total / (float) widths.length;
        float variance = 0;
        for (int width : widths) {
            float deviation = Math.abs(width - module);
            if (deviation > module * MAX_INDIVIDUAL_VARIANCE) {
                return false;
            }
            variance += deviation;
        }
        // The summed deviation is divided by the total width, not by the number of elements.
        return variance / total < MAX_AVG_VARIANCE;
    }

    @Override
    public DecodeResult decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // This searches for the guard on every call; callers decoding one row with several readers
        // can find it once and use the four-argument form.
        return decodeRow(rowNumber, row, findStartGuard(row), hints);
    }

    /**
     * Decodes the row after a start guard already found by {@link #findStartGuard}.
     */
    public DecodeResult decodeRow(int rowNumber, BitArray row, int[] startGuardRange,
                                  Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // zxing decodes from the given range and does not search for the guard again.
        return new DecodeResult(reader.decodeRow(rowNumber, row, startGuardRange, hints));
    }
}
