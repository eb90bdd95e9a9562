/*
 * A zero-argument callback that asks the bound overlay to refresh itself and returns Unit, for
 * places where a Function0 is expected.
 */
package app.parking;

import kotlin.Unit;

public final class ReloadAction implements kotlin.jvm.functions.Function0 {
    public final ParkingPinOverlay overlay;

    public ReloadAction(ParkingPinOverlay parkingPinOverlay) {
        this.overlay = parkingPinOverlay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.overlay.refreshOverlay();
        return Unit.INSTANCE;
    }
}
