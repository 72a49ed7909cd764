/*
 * A single serialized publish subject carries every event. toObservable filters it by class, and
 * subscribe returns handles that unsubscribe later disposes in bulk.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: a posted event reaches every current subscriber of its class.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * A publish subject gives no replay, so subscribers see only events posted after they
     * subscribe. Serializing it lets several threads post without overlapping deliveries.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Events<T> toObservable(Class<T> type) {
        // ofType also passes instances of subclasses of type.
        return new Events<>(bus.ofType(type));
    }

    public void unsubscribe(List<SubscriptionHandle> subscriptions) {
        for (SubscriptionHandle subscription : subscriptions) {
            subscription.dispose();
        }
        // Clearing after disposal means a handle is not disposed twice and the list can be filled
        // again.
        subscriptions.clear();
    }

    /** The events of one class on the bus. */
    public static class Events<T> {
        private final Observable<T> observable;

        Events(Observable<T> observable) {
            this.observable = observable;
        }

        public SubscriptionHandle subscribe(Consumer<? super T> onEvent) {
            return new SubscriptionHandle(observable.subscribe(onEvent));
        }
    }
}
