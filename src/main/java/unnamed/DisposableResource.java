package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A subscription or other resource that can be released: RxJava's Disposable.
 */
public interface DisposableResource extends Disposable {
}
