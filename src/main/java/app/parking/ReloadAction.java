package app.parking;

import yb.b0_2;

/**
 * Refreshes the overlay each time it runs; it holds no state of its own.
 */
public final class ReloadAction implements nc.a_2 {
    public final ParkingPinOverlay overlay;

    public ReloadAction(ParkingPinOverlay parkingPinOverlay) {
        this.overlay = parkingPinOverlay;
    }

    @Override // nc.a_2
    public final Object invoke() {
        this.overlay.refreshOverlay();
        return b0_2.a;
    }
}
