/*
 * Keeps one lazily created EventBus named Bus4411Update. The first getBus4411Update() runs
 * BusAction(0), which calls newBus4411Update(); later calls return that same cached bus.
 */
package nl.talririx.parking.domain.bus;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Parking4411BusKt {
    public static final EventBus<Parking4411Update> getBus4411Update() {
        return (EventBus) bus4411UpdateDelegate.getValue();
    }

    private static final EventBus createBus4411Update() {
        return new EventBus<>("Bus4411Update", 0);
    }

    private static final Lazy bus4411UpdateDelegate = LazyKt.lazy(new BusAction(0));

    /**
     * Returns a fresh bus on every call.
     */
    public static EventBus newBus4411Update() {
        return createBus4411Update();
    }
}
