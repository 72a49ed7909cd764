package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adapts a WrappedInterceptor into an execution-context element registered under
 * InterceptorElement.KEY. Lookup, removal, combination and folding use the shared defaults.
 */
public final class InterceptorAdapter implements InterceptorElement {

    @NonNull
    public final WrappedInterceptor interceptor;

    public InterceptorAdapter(@NonNull WrappedInterceptor interceptor) {
        // A null interceptor is rejected at construction, so the non-null contract of
        // getInterceptor holds.
        NullChecks.checkParameterNotNull(interceptor, "interceptor");
        this.interceptor = interceptor;
    }

    @Override
    @Nullable
    public <E extends ExecutionContext.Element> E get(@NonNull ExecutionContext.Key<E> key) {
        NullChecks.checkParameterNotNull(key, "key");
        return InterceptorElement.Defaults.get(this, key);
    }

    @Override
    @NonNull
    public ExecutionContext.Key<?> getKey() {
        return InterceptorElement.KEY;
    }

    @NonNull
    public final WrappedInterceptor getInterceptor() {
        return this.interceptor;
    }

    @Override
    @NonNull
    public ExecutionContext minusKey(@NonNull ExecutionContext.Key<?> key) {
        NullChecks.checkParameterNotNull(key, "key");
        return InterceptorElement.Defaults.minusKey(this, key);
    }

    @Override
    @NonNull
    public ExecutionContext plus(@NonNull ExecutionContext context) {
        NullChecks.checkParameterNotNull(context, "context");
        return InterceptorElement.Defaults.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, @NonNull BinaryOperation<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        NullChecks.checkParameterNotNull(operation, "operation");
        return InterceptorElement.Defaults.fold(this, initial, operation);
    }

    @Override
    @NonNull
    public <T> Resumable<T> interceptContinuation(@NonNull Resumable<? super T> continuation) {
        NullChecks.checkParameterNotNull(continuation, "continuation");
        // The continuation is converted to the wrapped form for the interceptor, and its result is
        // converted back, so callers only see Resumable.
        return ContinuationBridge.fromWrapped(this.interceptor.intercept(ContinuationBridge.toWrapped(continuation)));
    }
}
