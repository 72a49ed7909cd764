/*
 * Adapts between Resumable and Kotlin's experimental Continuation in both directions. Each adapter
 * keeps only the object it was made from and passes the context, resume and resumeWithException
 * straight to it, with no state of its own.
 */
package unnamed;

import kotlin.coroutines.experimental.Continuation;
import kotlin.coroutines.experimental.CoroutineContext;

/**
 * Converts between {@link Resumable} and {@link Continuation}; each view forwards to the
 * continuation it was made from.
 */
public final class ContinuationBridge {

    /**
     * Holds only static methods, so no instances are made.
     */
    private ContinuationBridge() {
    }

    /**
     * The wildcard lets a continuation that takes any supertype of T be seen as one of T, so a T
     * value passed to resume needs no cast.
     */
    public static <T> Continuation<T> toWrapped(final Resumable<? super T> continuation) {
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resume(T value) {
                continuation.resume(value);
            }

            @Override
            public void resumeWithException(Throwable exception) {
                continuation.resumeWithException(exception);
            }
        };
    }

    /**
     * The same widening in the other direction, from a Continuation to a Resumable.
     */
    public static <T> Resumable<T> fromWrapped(final Continuation<? super T> continuation) {
        return new Resumable<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resume(T value) {
                continuation.resume(value);
            }

            @Override
            public void resumeWithException(Throwable exception) {
                continuation.resumeWithException(exception);
            }
        };
    }
}
