/*
 * Checks the SMTP and URLTO parsers on decoded text: the scheme must be all lowercase or all
 * uppercase, mixed case gives null, and fields split at colons.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ResultParsersTest {

    @Test
    public void smtpParsesAddressSubjectAndBody() {
        SmtpResult result = new SmtpUriParser().parse(text("SMTP:a@b.org:Hi:See: you"));
        assertArrayEquals(new String[]{"a@b.org"}, result.tos);
        assertEquals("Hi", result.subject);
        // Only the first colons split; everything after the subject is the body, colon included.
        assertEquals("See: you", result.body);

        // A leading byte-order mark is skipped before the scheme is matched.
        result = new SmtpUriParser().parse(text("\ufeffsmtp:a@b.org"));
        assertArrayEquals(new String[]{"a@b.org"}, result.tos);
        assertNull(result.subject);
        assertNull(result.body);

        assertNull(new SmtpUriParser().parse(text("Smtp:a@b.org")));
    }

    @Test
    public void urlToParsesTitleAndUri() {
        UrlResult result = new UrlToResultParser().parse(text("urlto:Home:http://b.org/x"));
        assertEquals("Home", result.title);
        assertEquals("http://b.org/x", result.uri);

        result = new UrlToResultParser().parse(text("URLTO::b.org"));
        // An empty title comes back as null, not an empty string.
        assertNull(result.title);
        assertEquals("b.org", result.uri);

        // With no second colon the parser returns null.
        assertNull(new UrlToResultParser().parse(text("urlto:no-colon")));
        assertNull(new UrlToResultParser().parse(text("UrlTo:a:b")));
    }

    private static DecodeResult text(String text) {
        return new DecodeResult(text, null, MaxiCodeReader.NO_POINTS, BarcodeFormat.QR_CODE);
    }
}
