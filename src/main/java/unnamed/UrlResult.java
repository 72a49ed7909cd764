package unnamed;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * A link read from a barcode, with an optional title. The URI is kept as read.
 */
public final class UrlResult extends ParsedResult {

    public final String uri;
    public final String title;

    public UrlResult(String uri, String title) {
        super(ParsedResultType.URI);
        this.uri = uri;
        this.title = title;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(30);
        // The title comes before the URI. A null title is left out, so only the URI shows.
        maybeAppend(title, result);
        maybeAppend(uri, result);
        return result.toString();
    }
}
