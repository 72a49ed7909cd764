/*
 * Handles the bridge call named "changeActivity" by passing the web view's type and the call's
 * parameter JSON to the registered callback. The message itself is not used, and nothing happens
 * when no callback is set.
 */
package unnamed;

import android.util.Log;

import com.tuia.ad_base.jsbridgeimpl.BaseJsBridgeWebView;

import org.json.JSONObject;

public class ChangeActivityHandler extends BaseJsCallback {

    public ChangeActivityHandler(BaseJsBridgeWebView view,
            JsBridgeListener bridgeListener) {
        super(view, bridgeListener);
    }

    @Override
    public void handleCallback(JSONObject paramsJson, JsMessage message) {
        Log.v(TAG, "====callBack=======");
        if (callback == null) {
            return;
        }
        callback.onResult(view.getWebViewType(), paramsJson);
    }

    @Override
    public String getHandlerName() {
        return "changeActivity";
    }
}
