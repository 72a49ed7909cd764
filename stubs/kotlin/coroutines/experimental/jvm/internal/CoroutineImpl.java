/*
 * Stand-in for kotlin-stdlib's CoroutineImpl (experimental coroutines), which unnamed.ContinuationsKt
 * imports: the served class's facade is of Kotlin's own continuation type, not the
 * CoroutineContinuation that ContinuationsKt takes. It shadows the class of kotlin-stdlib 1.3.72.
 */
package kotlin.coroutines.experimental.jvm.internal;

import unnamed.ContinuationsKt;
import unnamed.CoroutineContinuation;

/**
 * The continuation of a coroutine's own code.
 */
public abstract class CoroutineImpl implements CoroutineContinuation<Object> {

    private CoroutineContinuation<Object> facade;

    /**
     * @return this continuation as wrapped by its context's interceptor, made once
     */
    public final CoroutineContinuation<Object> getFacade() {
        if (facade == null) {
            facade = ContinuationsKt.interceptedWithContext(getContext(), this);
        }
        return facade;
    }
}
