package unnamed;

import android.webkit.ValueCallback;

/**
 * Takes a page's answer to a call made with {@link AdWebView#callHandler}; the answer is logged.
 */
public class JsResponseCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
        // The page's answer is only logged; nothing else acts on it.
        AdLogger.debug(AdManager.LOG_TAG, "page answered " + value);
    }
}
