/*
 * Checks that the shared bus delivers only posts whose class matches the subscription, and that
 * unsubscribing the collected handles stops later delivery.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void deliversEventsOfTheSubscribedClassUntilUnsubscribed() {
        RxBus bus = RxBus.getInstance();
        List<String> received = new ArrayList<>();
        List<SubscriptionHandle> subscriptions = new ArrayList<>();
        subscriptions.add(bus.toObservable(String.class).subscribe(received::add));

        bus.post("first");
        // An Integer post, which the String subscription must skip.
        bus.post(42);
        bus.unsubscribe(subscriptions);
        bus.post("after");

        assertEquals(Collections.singletonList("first"), received);
    }
}
