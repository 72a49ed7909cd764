/*
 * Gives the shared EanReader row logic zxing's EAN-8 digit decoder.
 */
package unnamed;

import com.google.zxing.oned.EAN8Reader;

/**
 * Reads EAN-8 rows.
 */
public final class Ean8Reader extends EanReader {

    public Ean8Reader() {
        super(new EAN8Reader());
    }
}
