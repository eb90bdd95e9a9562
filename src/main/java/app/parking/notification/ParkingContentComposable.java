/*
 * Captures the arguments of a parkingTopNotificationContent call, namely the modifier, the three
 * click callbacks, the notification state, the enabled flag and two int bit sets, so the call can
 * be made again with the same values. On invoke it casts the first argument to the Composer, sets
 * the force bit on the stored change bits and calls the content function. The second bit set is
 * passed on untouched.
 */
package app.parking.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.topnotification.ParkingNotificationController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParkingContentComposable implements Function2 {
    public final ParkingNotificationController.NotificationState state;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onStop;
    public final Function0 onDismiss;
    /**
     * Change bits from the original call, adjusted in invoke before reuse.
     */
    public final int changedFlags;
    /**
     * Second bit set, forwarded exactly as stored and never adjusted, unlike changedFlags.
     */
    public final int extraFlags;

    public ParkingContentComposable(Modifier modifier, Function0 onClick, Function0 onStop, Function0 onDismiss, ParkingNotificationController.NotificationState state, boolean enabled, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onStop = onStop;
        this.onDismiss = onDismiss;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 forces the repeated call to run; for example, stored bits 0 become 1
        // before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The three callbacks are passed in the order click, stop, dismiss; swapping them would
        // wire the wrong actions to the UI.
        ParkingTopNotificationKt.parkingTopNotificationContent(this.modifier, this.onClick, this.onStop, this.onDismiss, this.state, this.enabled, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
