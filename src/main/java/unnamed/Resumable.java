package unnamed;

import kotlin.coroutines.experimental.CoroutineContext;

/**
 * Where a suspended computation goes on, with a value or an exception, in its context.
 */
public interface Resumable<T> {

    CoroutineContext getContext();

    /**
     * Goes on normally with value; resumeWithException goes on by throwing instead.
     */
    void resume(T value);

    void resumeWithException(Throwable exception);
}
