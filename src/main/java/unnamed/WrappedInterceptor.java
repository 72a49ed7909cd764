package unnamed;

import kotlin.coroutines.experimental.Continuation;

/**
 * Wraps continuations, for example to resume them on another thread; {@link InterceptorAdapter}
 * makes it a context element.
 */
public interface WrappedInterceptor {

    <T> Continuation<T> intercept(Continuation<T> continuation);
}
