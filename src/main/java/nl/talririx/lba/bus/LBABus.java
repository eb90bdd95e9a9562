/*
 * Provides the event bus that carries updated lists of LBA. A single instance is created lazily,
 * and callers reach it through INSTANCE.getBusLBAUpdated().
 */
package nl.talririx.lba.bus;

import java.util.List;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import lba.bus.BusSource;

import nl.talririx.lba.model.LBA;

public final class LBABus {
    public static final LBABus INSTANCE = new LBABus();
    /**
     * Built on the first getBusLBAUpdated call, and every later call gets that same bus.
     */
    private static final Lazy<EventBus<List<LBA>>> busLBAUpdatedDelegate = LazyKt.lazy(new BusSource(0));

    private LBABus() {
    }

    public final EventBus<List<LBA>> getBusLBAUpdated() {
        return (EventBus) busLBAUpdatedDelegate.getValue();
    }

    /**
     * Returns a new bus on every call, separate from the lazily held one.
     */
    public static EventBus createBusLBAUpdated() {
        return busLBAUpdated_delegate$lambda$0();
    }

    private static final EventBus busLBAUpdated_delegate$lambda$0() {
        return new EventBus<>("BusLBAUpdated", 0);
    }
}
