/*
 * Captures the arguments of one activeParkingContent call so Compose can run it again with the
 * same values. It stores a modifier, a click callback, the ActiveParking state and the two
 * animation scopes. invoke receives the Composer, adds the force bit to the stored change bits and
 * repeats the call. This class only accepts the ActiveParking subtype of the notification state,
 * not the general state.
 */
package app.parking.notification;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.topnotification.ParkingNotificationController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParkingSharedTransitionComposable implements Function2 {
    /**
     * Only the ActiveParking variant fits here, so the repeated call always has active-parking
     * data.
     */
    public final ParkingNotificationController.NotificationState.ActiveParking activeParking;
    public final Modifier modifier;
    public final Function0 onClick;
    public final SharedTransitionScope sharedTransitionScope;
    public final AnimatedVisibilityScope animatedVisibilityScope;
    public final int changedFlags;

    /**
     * The constructor takes the visibility scope before the transition scope; passing them the
     * other way round would not compile, because their types differ.
     */
    public ParkingSharedTransitionComposable(Modifier modifier, Function0 onClick, ParkingNotificationController.NotificationState.ActiveParking activeParking, AnimatedVisibilityScope animatedVisibilityScope, SharedTransitionScope sharedTransitionScope, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.activeParking = activeParking;
        this.animatedVisibilityScope = animatedVisibilityScope;
        this.sharedTransitionScope = sharedTransitionScope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is the force flag; stored bits 2 become 3 before updateChangedFlags normalises
        // them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ParkingTopNotificationKt.activeParkingContent(this.modifier, this.onClick, this.activeParking, this.animatedVisibilityScope, this.sharedTransitionScope, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
