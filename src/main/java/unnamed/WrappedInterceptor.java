package unnamed;

/**
 * Wraps continuations, for example to resume them on another thread; {@link InterceptorAdapter}
 * makes it a context element.
 */
public interface WrappedInterceptor {

    <T> CoroutineContinuation<T> intercept(CoroutineContinuation<T> continuation);
}
