/*
 * Holds the shared alert bus for EarlyWarning events behind the singleton INSTANCE; a
 * supplier-backed Lazy builds the bus once, on the first getBusAlert call.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import nl.talririx.fmcore.models.data.telvavex.EarlyWarning;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TelvaVexBus {

    public static final TelvaVexBus INSTANCE = new TelvaVexBus();
    private static final Lazy busAlertLazy = LazyKt.lazy(new TelvaVexBusSupplier());

    /**
     * Static, and builds a new bus on each call, whereas getBusAlert must be reached through
     * INSTANCE.
     */
    public static EventBus createAlertBus() {
        return busAlertFactory();
    }

    private static EventBus busAlertFactory() {
        return new EventBus<>("TelvaVexAlertBus", 0);
    }

    private TelvaVexBus() {

    }

    public final EventBus<EarlyWarning> getBusAlert() {
        return (EventBus)busAlertLazy.getValue();
    }
}
