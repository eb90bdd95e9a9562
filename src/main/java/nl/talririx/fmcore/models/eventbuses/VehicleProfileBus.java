/*
 * Keeps one process-wide bus of BaseVehicleProfile values, created on first read through a Kotlin
 * lazy delegate. VehicleProfileBusSupplier with kind 0 is the initializer, and it calls back into
 * createBusVehicleProfileChanged to build the bus.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

public final class VehicleProfileBus {
    private static final Lazy busVehicleProfileChanged$delegate = LazyKt.lazy(new VehicleProfileBusSupplier(0));

    /**
     * Builds a new bus on each call; only the getter returns the shared cached instance.
     */
    public static EventBus createBusVehicleProfileChanged() {
        return busVehicleProfileChanged_delegate$lambda$0();
    }

    private static final EventBus busVehicleProfileChanged_delegate$lambda$0() {
        return new EventBus("BusVehicleProfileChanged", 1);
    }

    public static final EventBus<BaseVehicleProfile> getBusVehicleProfileChanged() {
        return (EventBus) busVehicleProfileChanged$delegate.getValue();
    }
}
