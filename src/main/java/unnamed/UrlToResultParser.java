/*
 * Turns scanned text of the form urlto:label:target, with an all-lowercase or all-uppercase
 * prefix, into a UrlResult. An empty label becomes null, and text without the second colon yields
 * no result.
 */
package unnamed;

public final class UrlToResultParser extends ResultParser {

    @Override
    public UrlResult parse(ScanResult result) {
        String text = ResultParser.getText(result);
        String label = null;
        if (!text.startsWith("urlto:") && !text.startsWith("URLTO:")) {
            return null;
        }
        int colonIndex = text.indexOf(':', 6);
        if (colonIndex < 0) {
            return null;
        }
        if (colonIndex > 6) {
            label = text.substring(6, colonIndex);
        }
        return new UrlResult(text.substring(colonIndex + 1), label);
    }
}
