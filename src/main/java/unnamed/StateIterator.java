/*
 * Lazy read-only iterator. Subclasses implement computeNext, which must call setNext or done.
 * hasNext computes at most one pending value and caches it as Ready, and next hands it out and
 * resets to NotReady. A computeNext that calls neither leaves the state Failed, so that hasNext
 * returns false and later calls throw.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class StateIterator<T> implements Iterator<T>, KMappedMarker {
    public State state = State.NotReady;
    public T value;

    /**
     * 计算下一个值，需调用setNext()或done()
     */
    public abstract void computeNext();

    /**
     * Setting Failed first detects a computeNext that calls neither setNext nor done; done also
     * yields false here.
     */
    private boolean tryToComputeNext() {
        state = State.Failed;
        computeNext();
        return state == State.Ready;
    }

    /**
     * 设置下一个值
     */
    public final void setNext(T value) {
        this.value = value;
        this.state = State.Ready;
    }

    /**
     * 当没有更多元素可返回时调。
     */
    public final void done() {
        this.state = State.Done;
    }

    /**
     * 是否还有下一个值
     */
    @Override
    public boolean hasNext() {

        // Also catches re-entry: a computeNext that calls hasNext sees Failed and throws.
        if (state == State.Failed) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        switch (state) {
            case Done:
                return false;
            case Ready:
                return true;

            case NotReady:
                break;

        }

        return tryToComputeNext();
    }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        // Reset so the following hasNext computes a fresh value instead of returning this one
        // again.
        state = State.NotReady;
        return value;
    }

    @Override
    public void remove() {
        // Removal is not supported; every call throws.
        throw new java.lang.UnsupportedOperationException("Operation is not supported for read-only collection");
    }


}
