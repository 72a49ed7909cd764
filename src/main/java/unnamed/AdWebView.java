package unnamed;

import android.app.Activity;

import com.tuia.ad_base.jsbridgeimpl.BaseJsBridgeWebView;

import org.json.JSONObject;

/**
 * The web view of an H5 ad page; its type is one of the popup types of {@link AdManager}, or 300
 * for the full-screen page.
 */
public class AdWebView extends BaseJsBridgeWebView {

    public AdWebView(Activity activity, int type) {
        super(activity, type);
    }

    /**
     * Calls the page's global function of that name, when the page has one, with the JSON text
     * as its argument.
     */
    public void callHandler(String handlerName, String data, JsResponseCallback callback) {
        // The typeof check turns a page without that function into a no-op rather than a
        // ReferenceError. handlerName is put into the script as it is, so it must be a plain
        // JavaScript name.
        String script = "typeof " + handlerName + " === 'function' && " + handlerName
                + "(" + JSONObject.quote(data) + ")";
        evaluateJavascript(script, callback);
    }
}
