/*
 * Gives the shared EanReader row logic zxing's EAN-13 digit decoder.
 */
package unnamed;

import com.google.zxing.oned.EAN13Reader;

/**
 * Reads EAN-13 rows.
 */
public final class Ean13Reader extends EanReader {

    public Ean13Reader() {
        super(new EAN13Reader());
    }
}
