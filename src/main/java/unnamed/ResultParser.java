package unnamed;

import com.google.zxing.client.result.ParsedResult;

/**
 * Turns the text of a {@link ScanResult} into a typed result, or null when the text has another
 * form.
 */
public abstract class ResultParser {

    public abstract ParsedResult parse(ScanResult result);

    /**
     * @return the result's text without a leading byte order mark
     */
    public static String getText(ScanResult result) {
        String text = result.getText();
        // Only one U+FEFF at the very start is dropped; one elsewhere, or a second, stays.
        return text.startsWith("\ufeff") ? text.substring(1) : text;
    }
}
