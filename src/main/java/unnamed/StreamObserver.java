package unnamed;

import io.reactivex.Observer;

/**
 * Receives the items, then the completion or error, of an observable stream: RxJava's Observer.
 */
public interface StreamObserver<T> extends Observer<T> {
}
