package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call from an ad page to the app. The page navigates to
 * {@code adbridge://<handlerName>?data=<URL-encoded JSON object>}; the data may be left out.
 */
public class JsMessage {

    /**
     * The scheme is compared case-sensitively, so an upper-case "ADBRIDGE" URL is not taken as a
     * bridge call.
     */
    public static final String SCHEME = "adbridge";

    public final String handlerName;
    public final JSONObject data;

    public JsMessage(String handlerName, JSONObject data) {
        this.handlerName = handlerName;
        this.data = data;
    }

    /**
     * The message a URL carries, or null when the URL is not a bridge call or its data is not a
     * JSON object.
     */
    public static JsMessage parse(String url) {
        Uri uri = Uri.parse(url);
        // Any other scheme, or a bridge URL with no handler name, is ordinary navigation and
        // yields null.
        if (!SCHEME.equals(uri.getScheme()) || uri.getHost() == null) {
            return null;
        }
        String data = uri.getQueryParameter("data");
        try {
            // Missing data becomes an empty object, so data is never null on a parsed message;
            // malformed data rejects the whole call.
            return new JsMessage(uri.getHost(), data == null ? new JSONObject() : new JSONObject(data));
        } catch (JSONException e) {
            return null;
        }
    }
}
