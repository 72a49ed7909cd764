/*
 * An EanReader that delegates its rows to zxing's UPCEReader.
 */
package unnamed;

import com.google.zxing.oned.UPCEReader;

/**
 * Reads UPC-E rows.
 */
public final class UpcEReader extends EanReader {

    public UpcEReader() {
        super(new UPCEReader());
    }
}
