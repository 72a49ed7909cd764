package unnamed;

import androidx.annotation.NonNull;

import kotlin.coroutines.experimental.jvm.internal.CoroutineImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContinuationsKt {

    @NonNull
    public static final <T> CoroutineContinuation<T> intercepted(@NonNull CoroutineContinuation<? super T> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "continuation");
        CoroutineImpl coroutine = (CoroutineImpl) (!(continuation instanceof CoroutineImpl) ? null : continuation);
        if (coroutine != null) {
            CoroutineContinuation<Object> facade = coroutine.getFacade();
            if (facade != null) {
                continuation = facade;
            }
        }

        return (CoroutineContinuation<T>) continuation;
    }

    @NonNull
    public static final <T> CoroutineContinuation<T> interceptedWithContext(@NonNull ExecutionContext context, @NonNull CoroutineContinuation<? super T> continuation) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(continuation, "continuation");
        CoroutineContinuation intercepted = null;
        ResumeInterceptor interceptor = context.get(ResumeInterceptor.Key);
        if (interceptor != null) {
            intercepted = interceptor.interceptContinuation(continuation);
        }

        return intercepted != null ? intercepted : (CoroutineContinuation<T>) continuation;
    }
}
