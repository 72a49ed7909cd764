package unnamed;

import com.tuia.ad_base.jsbridgeimpl.BaseJsBridgeWebView;

import org.json.JSONObject;

/**
 * A named handler for the calls that the page in one web view makes through the bridge.
 */
public abstract class BaseJsCallback {

    /**
     * The runtime subclass's simple name, so log lines show which handler ran.
     */
    protected final String TAG = getClass().getSimpleName();
    protected final BaseJsBridgeWebView view;
    protected final JsBridgeListener callback;

    public BaseJsCallback(BaseJsBridgeWebView view, JsBridgeListener callback) {
        this.view = view;
        this.callback = callback;
    }

    public abstract void handleCallback(JSONObject paramsJson, JsMessage message);

    /**
     * The name under which the page reaches this handler.
     */
    public abstract String getHandlerName();
}
