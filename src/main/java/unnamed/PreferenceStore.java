package unnamed;

import android.content.SharedPreferences;

/**
 * The app's key-value store, given its shared preferences when the application starts.
 */
public class PreferenceStore {

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    /**
     * Null until init is called.
     */
    private SharedPreferences preferences;

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public void init(SharedPreferences preferences) {
        // A later init replaces the preferences for every user of the single instance.
        this.preferences = preferences;
    }
}
