/*
 * Captures the arguments of one stoppedSessionContent call so it can be repeated with the same
 * values. The stored values are a modifier, a click callback, a parking session and the
 * animated-visibility and shared-transition scopes that call needs. invoke takes the Composer,
 * sets the force bit on the stored change bits and calls the function again.
 */
package app.parking.notification;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411Session;
import kotlin.Unit;

public final class ParkingSessionComposable implements Function2 {
    /**
     * The session shown by the repeated call; it is held by reference and passed unchanged.
     */
    public final Parking4411Session session;
    /**
     * Both scopes are stored from the first call so the repeated call stays within the same
     * animation and shared-element scope.
     */
    public final AnimatedVisibilityScope animatedVisibilityScope;
    public final Modifier modifier;
    public final Function0 onClick;
    public final SharedTransitionScope sharedTransitionScope;
    public final int changedFlags;

    public ParkingSessionComposable(Modifier modifier, Function0 onClick, Parking4411Session session, AnimatedVisibilityScope animatedVisibilityScope, SharedTransitionScope sharedTransitionScope, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.session = session;
        this.animatedVisibilityScope = animatedVisibilityScope;
        this.sharedTransitionScope = sharedTransitionScope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument fails here with a ClassCastException before anything is
        // drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the force bit; stored bits 8 become 9 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order is modifier, onClick, session, then the visibility scope before the
        // transition scope, which is the reverse of the field declaration order.
        ParkingTopNotificationKt.stoppedSessionContent(this.modifier, this.onClick, this.session, this.animatedVisibilityScope, this.sharedTransitionScope, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
