/*
 * Shares one bus of ETAResponseMessage updates, created once by a supplier-backed Lazy on the
 * first getBusETAChanged call.
 */
package nl.talririx.fmcore.models.eventbuses;

import com.landeto.hypervisor.models.data.commands.responses.ETAResponseMessage;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HypervisorBus {

    private static final Lazy busETAChangedLazy = LazyKt.lazy(new HypervisorBusSupplier(0));

    /**
     * Returns a separate bus, built by the private factory on every call, rather than the shared
     * one.
     */
    public static EventBus createETAChangedBus() {
        return busETAChangedFactory();
    }

    private static EventBus busETAChangedFactory() {
        return new EventBus<>("BusETAChanged", 0);
    }
    
    public static final EventBus<ETAResponseMessage> getBusETAChanged() {
        return (EventBus)busETAChangedLazy.getValue();
    }
}
