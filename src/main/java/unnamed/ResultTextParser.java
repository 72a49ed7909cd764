package unnamed;

import com.google.zxing.client.result.ParsedResult;

/**
 * Turns the text of a {@link DecodeResult} into a typed result, or null when the text has another
 * form.
 */
public abstract class ResultTextParser {

    public abstract ParsedResult parse(DecodeResult result);

    /**
     * @return the result's text without a leading byte order mark
     */
    protected static String getMassagedText(DecodeResult result) {
        // Same rule as ResultParser.getText, which receives the result as a ScanResult.
        return ResultParser.getText(result);
    }
}
