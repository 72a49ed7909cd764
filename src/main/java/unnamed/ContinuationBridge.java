package unnamed;

/**
 * Converts between {@link Resumable} and {@link CoroutineContinuation}; each view forwards to the
 * continuation it was made from.
 */
public final class ContinuationBridge {

    private ContinuationBridge() {
    }

    public static <T> CoroutineContinuation<T> toWrapped(final Resumable<? super T> continuation) {
        return new CoroutineContinuation<T>() {
            @Override
            public ExecutionContext getContext() {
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

    public static <T> Resumable<T> fromWrapped(final CoroutineContinuation<? super T> continuation) {
        return new Resumable<T>() {
            @Override
            public ExecutionContext getContext() {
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
