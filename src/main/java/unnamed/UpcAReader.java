/*
 * An EanReader that delegates its rows to zxing's UPCAReader.
 */
package unnamed;

import com.google.zxing.oned.UPCAReader;

/**
 * Reads UPC-A rows.
 */
public final class UpcAReader extends EanReader {

    public UpcAReader() {
        super(new UPCAReader());
    }
}
