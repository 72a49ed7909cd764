package unnamed;

/**
 * A context element that wraps continuations, for example to resume them on another thread.
 */
public interface ResumeInterceptor extends ExecutionContext.Element {

    ExecutionContext.Key<ResumeInterceptor> Key = new ExecutionContext.Key<ResumeInterceptor>() {
    };

    <T> CoroutineContinuation<T> interceptContinuation(CoroutineContinuation<? super T> continuation);
}
