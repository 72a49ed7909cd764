package unnamed;

/**
 * Where a suspended computation goes on, with a value or an exception, in its context.
 */
public interface CoroutineContinuation<T> {

    ExecutionContext getContext();

    void resume(T value);

    void resumeWithException(Throwable exception);
}
