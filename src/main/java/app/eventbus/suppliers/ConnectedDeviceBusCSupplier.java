/*
 * Kotlin Function0 that hands back whatever ConnectedDeviceBusKt.createBusTriggerDeviceUpdateCheck
 * returns, on every invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.ConnectedDeviceBusKt;

public final class ConnectedDeviceBusCSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ConnectedDeviceBusKt.createBusTriggerDeviceUpdateCheck();
    }
}
