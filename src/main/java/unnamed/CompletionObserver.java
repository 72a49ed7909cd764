package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Callbacks for a computation that signals only completion or an error, after onSubscribe.
 */
public interface CompletionObserver {

    /**
     * Called once the deferred computation completes normally.
     *
     */
    void onComplete();

    /**
     * Called once if the deferred computation 'throws' an exception.
     *
     * @param e the exception, not null.
     */
    void onError(@NonNull Throwable e);

    /**
     * Called once the single upstream {@link Disposable} is set via {@code onSubscribe}.
     *
     * @param d the disposable, not null.
     */
    void onSubscribe(@NonNull Disposable d);
}
