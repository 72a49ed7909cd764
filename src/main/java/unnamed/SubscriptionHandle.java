package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * One subscription to the {@link RxBus}; disposing it stops the delivery.
 */
public class SubscriptionHandle {

    private final Disposable disposable;

    public SubscriptionHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        // Calling dispose a second time has no further effect.
        disposable.dispose();
    }
}
