package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the app's start-up work until the user has agreed to the privacy protocol: it runs on the
 * main thread after Application.onCreate when the user agreed before, else once the launcher
 * reports the agreement through {@link #onProtocolAgreed()}.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();
    private static final String KEY_PROTOCOL_AGREED = "protocol_agreed";

    private SharedPreferences preferences;
    private Runnable startup;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application, Runnable startup) {
        // init must come first: onProtocolAgreed and isProtocolAgreed use the preferences and the
        // startup set here.
        this.preferences = application.getSharedPreferences("app_initializer", Context.MODE_PRIVATE);
        this.startup = startup;
        if (isProtocolAgreed()) {
            // Posted rather than run inline, so the start-up work runs after Application.onCreate
            // returns.
            new Handler(Looper.getMainLooper()).post(startup);
        }
    }

    public boolean isProtocolAgreed() {
        return preferences.getBoolean(KEY_PROTOCOL_AGREED, false);
    }

    /** The user agreed to the privacy protocol: remembered, and the start-up work runs now. */
    public void onProtocolAgreed() {
        // A repeated agreement does nothing, so this path runs the start-up work at most once.
        if (isProtocolAgreed()) {
            return;
        }
        // apply() writes in the background, but the in-memory value is true at once, so an
        // immediate isProtocolAgreed sees it.
        preferences.edit().putBoolean(KEY_PROTOCOL_AGREED, true).apply();
        // Runs on the caller's thread, unlike the posted run in init.
        startup.run();
    }
}
