/*
 * Kotlin Function0 that hands back whatever ConnectedDeviceBusKt.createBusDeviceChargingState
 * returns, on every invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.ConnectedDeviceBusKt;

public final class ConnectedDeviceBusASupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ConnectedDeviceBusKt.createBusDeviceChargingState();
    }
}
