package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * One subscription to the {@link RxBus}; disposing it stops the delivery.
 */
public class SubscriptionHandle implements Disposable {

    private final Disposable disposable;

    public SubscriptionHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
