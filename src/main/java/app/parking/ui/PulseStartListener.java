package app.parking.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * A restart function that reruns MainHeader with the arguments captured from the earlier call.
 * This lets a recompose scope redraw the header without rerunning its caller.
 */
public final class PulseStartListener implements nc.p {
    public final Modifier modifier;
    public final String label;
    public final MutableInteractionSource interactionSource;
    public final nc.a_2 onPrimaryClick;
    public final nc.a_2 onSecondaryClick;
    public final nc.l_2 content;
    public final AnimatedVisibilityScope animatedVisibilityScope;
    public final SharedTransitionScope sharedTransitionScope;
    public final int changedFlags;

    public PulseStartListener(Modifier modifier, String str, MutableInteractionSource mutableInteractionSource, nc.a_2 function0, nc.a_2 function02, nc.l_2 function1, AnimatedVisibilityScope animatedVisibilityScope, SharedTransitionScope sharedTransitionScope, int i) {
        this.modifier = modifier;
        this.label = str;
        this.interactionSource = mutableInteractionSource;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.content = function1;
        this.animatedVisibilityScope = animatedVisibilityScope;
        this.sharedTransitionScope = sharedTransitionScope;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed only as a cast check. A null or non-Integer value throws,
        // and its value is ignored in favour of the captured flags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags re-encodes the captured flags for the
        // rerun.
        ParkingBottomSheetContentKt.MainHeader(this.modifier, this.label, this.interactionSource, this.onPrimaryClick, this.onSecondaryClick, this.content, this.animatedVisibilityScope, this.sharedTransitionScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return yb.b0_2.a;
    }
}
