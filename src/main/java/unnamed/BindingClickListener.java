package unnamed;

import android.view.View;

/**
 * The click listener of the binding classes: a click on a view goes to the binding's callback
 * with the id of that listener.
 */
public class BindingClickListener implements View.OnClickListener {

    /**
     * Implemented by the binding classes.
     */
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public BindingClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // One listener exists per source id; the binding tells clicks apart by sourceId, not by
        // the view.
        callback._internalCallbackOnClick(sourceId, view);
    }
}
