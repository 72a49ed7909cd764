package unnamed;

/**
 * The text read from a barcode, as given to a {@link ResultParser}.
 */
public interface ScanResult {

    /**
     * The raw barcode text, not yet interpreted.
     */
    String getText();
}
