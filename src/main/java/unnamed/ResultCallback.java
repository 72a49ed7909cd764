package unnamed;

import android.util.Log;

/**
 * The answer of an asynchronous call: a result, or the error that stopped it (logged unless a
 * caller handles it).
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    default void onError(Throwable error) {
        // Callers that do not override onError get only a warning in the log.
        Log.w("ResultCallback", "unhandled error", error);
    }
}
