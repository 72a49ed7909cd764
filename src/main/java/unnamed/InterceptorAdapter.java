/*
 * Wraps a WrappedInterceptor so it can sit in a coroutine context as the continuation interceptor.
 * Every override first rejects a null parameter through NullChecks. The standard context
 * operations then go to InterceptorElement.Defaults, with this adapter passed as the element.
 * Interception instead converts the continuation to the wrapped form, lets the interceptor wrap it
 * and converts the result back.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.experimental.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a WrappedInterceptor into a coroutine-context element registered under
 * InterceptorElement.KEY. Lookup, removal, combination and folding use the shared defaults.
 */
public final class InterceptorAdapter implements InterceptorElement {

    @NonNull
    public final WrappedInterceptor interceptor;

    public InterceptorAdapter(@NonNull WrappedInterceptor interceptor) {
        NullChecks.checkParameterNotNull(interceptor, "interceptor");
        this.interceptor = interceptor;
    }

    @Override
    @Nullable
    public <E extends CoroutineContext.Element> E get(@NonNull CoroutineContext.Key<E> key) {
        NullChecks.checkParameterNotNull(key, "key");
        return InterceptorElement.Defaults.get(this, key);
    }

    @Override
    @NonNull
    public CoroutineContext.Key<?> getKey() {
        // Every adapter reports the same shared KEY, whatever interceptor it wraps.
        return InterceptorElement.KEY;
    }

    @NonNull
    public final WrappedInterceptor getInterceptor() {
        return this.interceptor;
    }

    @Override
    @NonNull
    public CoroutineContext minusKey(@NonNull CoroutineContext.Key<?> key) {
        NullChecks.checkParameterNotNull(key, "key");
        return InterceptorElement.Defaults.minusKey(this, key);
    }

    @Override
    @NonNull
    public CoroutineContext plus(@NonNull CoroutineContext context) {
        NullChecks.checkParameterNotNull(context, "context");
        return InterceptorElement.Defaults.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, @NonNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        NullChecks.checkParameterNotNull(operation, "operation");
        return InterceptorElement.Defaults.fold(this, initial, operation);
    }

    @Override
    @NonNull
    public <T> Resumable<T> interceptContinuation(@NonNull Resumable<? super T> continuation) {
        NullChecks.checkParameterNotNull(continuation, "continuation");
        // Conversion runs both ways: toWrapped before the call and fromWrapped on its result, so
        // the interceptor only ever sees the wrapped continuation type.
        return ContinuationBridge.fromWrapped(this.interceptor.intercept(ContinuationBridge.toWrapped(continuation)));
    }
}
