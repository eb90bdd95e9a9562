/*
 * Function0 with two behaviours chosen by the kind given at construction. Kind 0 returns a freshly
 * built vehicle-profile bus from VehicleProfileBus, which is the initializer behind that class's
 * lazy delegate. Any other kind reads HUDActivity.$stable and returns a new SpeedLimitInfo.
 */
package nl.talririx.fmcore.models.eventbuses;

import app.speed.SpeedLimitInfo;

import kotlin.jvm.functions.Function0;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class VehicleProfileBusSupplier implements Function0 {
    public final int kind;

    public VehicleProfileBusSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VehicleProfileBus.createBusVehicleProfileChanged();
            default:
                int i = HUDActivity.$stable;
                return new SpeedLimitInfo();
        }
    }
}
