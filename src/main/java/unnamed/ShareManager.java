package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallara.mobile.R;

/**
 * Shares the app through the system's share sheet.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Succeeds once the share sheet is open; fails when nothing on the device can share text. */
    public void share(FragmentActivity activity, ResultCallback<Void> callback) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        try {
            // The chooser opens every time, even when a default app for text is set. Its title is
            // the app name.
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)));
            // Success means only that the sheet opened, not that the user shared anything.
            callback.onSuccess(null);
        } catch (ActivityNotFoundException e) {
            // Raised when no activity can handle the chooser intent.
            callback.onError(e);
        }
    }
}
