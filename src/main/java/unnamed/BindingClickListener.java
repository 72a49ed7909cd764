package unnamed;

import android.view.View;

/**
 * The click listener of the binding classes: a click on a view goes to the binding's callback
 * with the id of that listener.
 */
public class BindingClickListener implements View.OnClickListener {

    /**
     * Implemented by the binding classes, each under one of these four names; the others stay
     * empty, so a click is handed to all four.
     */
    public interface ClickCallback {
        default void handleClick(int sourceId, View view) {
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
        }

        default void onClick(int sourceId, View view) {
        }

        default void onBindingClick(int sourceId, View view) {
        }
    }

    private final ClickCallback callback;
    private final int sourceId;

    public BindingClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(sourceId, view);
        callback._internalCallbackOnClick(sourceId, view);
        callback.onClick(sourceId, view);
        callback.onBindingClick(sourceId, view);
    }
}
