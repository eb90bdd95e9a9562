/*
 * Turns a Boolean callback into two calls on the parking notification controller: store the
 * tracking flag, then refresh the controller's state.
 */
package app.topnotification;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FlagUpdateListener implements Function1<Boolean, Unit> {
    public final ParkingNotificationController $tmp0;

    public FlagUpdateListener(ParkingNotificationController controller) {
        this.$tmp0 = controller;
    }

    @Override
    public final Unit invoke(Boolean value) {
        boolean enabled = value.booleanValue();
        ParkingNotificationController parkingNotificationController = this.$tmp0;
        // The flag is stored before refreshState so the refresh sees the new value; a null Boolean
        // would fail on unboxing.
        parkingNotificationController.setTrackingEnabled(enabled);
        parkingNotificationController.refreshState();
        return Unit.INSTANCE;
    }
}
