/*
 * Helpers that choose the continuation a coroutine resumes through, for the experimental coroutine
 * API. intercepted prefers the facade of a CoroutineImpl, while interceptedWithContext asks the
 * context's ContinuationInterceptor; each falls back to the continuation it was given.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.coroutines.experimental.Continuation;
import kotlin.coroutines.experimental.ContinuationInterceptor;
import kotlin.coroutines.experimental.CoroutineContext;
import kotlin.coroutines.experimental.jvm.internal.CoroutineImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContinuationsKt {

    @NonNull
    public static final <T> Continuation<T> intercepted(@NonNull Continuation<? super T> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "continuation");
        // Any other continuation type, or a CoroutineImpl whose facade is null, is returned
        // unchanged after an unchecked cast.
        CoroutineImpl coroutine = (CoroutineImpl) (!(continuation instanceof CoroutineImpl) ? null : continuation);
        if (coroutine != null) {
            Continuation<Object> facade = coroutine.getFacade();
            if (facade != null) {
                continuation = facade;
            }
        }

        return (Continuation<T>) continuation;
    }

    @NonNull
    public static final <T> Continuation<T> interceptedWithContext(@NonNull CoroutineContext context, @NonNull Continuation<? super T> continuation) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(continuation, "continuation");
        Continuation intercepted = null;
        // With no interceptor in the context, or one that returns null, the original continuation
        // is returned.
        ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
        if (interceptor != null) {
            intercepted = interceptor.interceptContinuation(continuation);
        }

        return intercepted != null ? intercepted : (Continuation<T>) continuation;
    }
}
