/*
 * Dispatches each parsed bridge message from one web view to the handler registered under the
 * message's name, passing along its JSON data.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes the bridge calls of one web view to the handler registered under the call's name.
 */
public class JsBridgeHandler {

    private final AdManager manager;
    private final Map<String, BaseJsCallback> handlers = new HashMap<>();

    public JsBridgeHandler(AdManager manager) {
        this.manager = manager;
    }

    public void register(BaseJsCallback handler) {
        // A handler registered under an existing name replaces the earlier one.
        handlers.put(handler.getHandlerName(), handler);
    }

    public void handle(JsMessage message) {
        BaseJsCallback handler = handlers.get(message.handlerName);
        // Messages with an unknown name are logged with the slot id and dropped.
        if (handler == null) {
            AdLogger.debug(AdManager.LOG_TAG, "no bridge handler " + message.handlerName
                    + " for slot " + manager.getSlotId());
            return;
        }
        handler.handleCallback(message.data, message);
    }
}
