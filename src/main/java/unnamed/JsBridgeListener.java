package unnamed;

import org.json.JSONObject;

/**
 * Receives what a bridge handler got from a page, with the type of the web view that sent it.
 */
public interface JsBridgeListener {

    /**
     * webViewType tells the listener which web view sent the message.
     */
    void onResult(int webViewType, JSONObject params);
}
