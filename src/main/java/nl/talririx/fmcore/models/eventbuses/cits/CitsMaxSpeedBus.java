/*
 * Singleton holder of one event bus carrying VMSMaxSpeed values, created lazily on first access.
 * CitsMaxSpeedBusProvider is the delegate's initializer, while createBusCitsMaxSpeed builds a
 * separate new bus on each call.
 */
package nl.talririx.fmcore.models.eventbuses.cits;

import app.cits.bus.CitsMaxSpeedBusProvider;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.models.data.VMSMaxSpeed;

public final class CitsMaxSpeedBus {
    public static final CitsMaxSpeedBus INSTANCE = new CitsMaxSpeedBus();
    private static final Lazy busCitsMaxSpeed$delegate = LazyKt.lazy(new CitsMaxSpeedBusProvider());

    private CitsMaxSpeedBus() {
    }

    public static EventBus createBusCitsMaxSpeed() {
        return busCitsMaxSpeed_delegate$lambda$0();
    }

    private static final EventBus busCitsMaxSpeed_delegate$lambda$0() {
        return new EventBus("CitsMaxSpeedBus", 0);
    }

    /**
     * This is an instance method, so callers reach it through INSTANCE; every call returns the
     * same cached bus.
     */
    public final EventBus<VMSMaxSpeed> getBusCitsMaxSpeed() {
        return (EventBus) busCitsMaxSpeed$delegate.getValue();
    }
}
