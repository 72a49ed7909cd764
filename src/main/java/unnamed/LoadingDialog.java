package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning progress dialog shown while a screen waits, with an optional title.
 */
@SuppressWarnings("deprecation")
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        // Indeterminate, so it spins with no progress value to set.
        setIndeterminate(true);
    }
}
