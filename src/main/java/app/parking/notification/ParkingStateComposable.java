/*
 * Captures the arguments of one parkingTopNotification call, namely a modifier, the notification
 * state, an enabled flag and two int bit sets, so the call can be repeated. invoke casts the first
 * argument to the Composer, sets the force bit on changedFlags, passes extraFlags on unchanged and
 * calls the function.
 */
package app.parking.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.topnotification.ParkingNotificationController;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParkingStateComposable implements Function2 {
    public final ParkingNotificationController.NotificationState state;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Forwarded exactly as stored; only changedFlags receives the force bit.
     */
    public final int extraFlags;

    public ParkingStateComposable(Modifier modifier, ParkingNotificationController.NotificationState state, boolean enabled, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With stored bits 0 the value passed to updateChangedFlags is 1, so the repeated call is
        // forced to run.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ParkingTopNotificationKt.parkingTopNotification(this.modifier, this.state, this.enabled, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
