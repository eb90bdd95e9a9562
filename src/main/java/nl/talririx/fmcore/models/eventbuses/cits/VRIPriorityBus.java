/*
 * Singleton holder of a lazily created bus of TLCPriority values, named VRIPriorityBus, with
 * VriPriorityBusProvider as the lazy initializer. It also publishes the string constants granted
 * and rejected. createBusVRIPriority builds a separate new bus on every call.
 */
package nl.talririx.fmcore.models.eventbuses.cits;

import landeto.cits.sdk.core.model.response.TLCPriority;

import app.cits.bus.VriPriorityBusProvider;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VRIPriorityBus {
    public static final String GRANTED = "granted";
    public static final VRIPriorityBus INSTANCE = new VRIPriorityBus();
    public static final String REJECTED = "rejected";
    private static final Lazy busVRIPriority$delegate = LazyKt.lazy(new VriPriorityBusProvider());

    private VRIPriorityBus() {
    }

    public static EventBus createBusVRIPriority() {
        return busVRIPriority_delegate$lambda$0();
    }

    private static final EventBus busVRIPriority_delegate$lambda$0() {
        return new EventBus("VRIPriorityBus", 1);
    }

    /**
     * Instance method reached through INSTANCE; the lazy delegate makes every call return the same
     * bus.
     */
    public final EventBus<TLCPriority> getBusVRIPriority() {
        return (EventBus) busVRIPriority$delegate.getValue();
    }
}
