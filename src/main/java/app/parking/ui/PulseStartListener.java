/*
 * Holds every argument of one MainHeader call so that the call can be repeated. When invoked with
 * a composer, it calls MainHeader again with the stored modifier, label, interaction source, two
 * click callbacks, content, animation scopes and flags. The flags passed to invoke are unboxed but
 * not used.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PulseStartListener implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String label;
    public final MutableInteractionSource interactionSource;
    public final kotlin.jvm.functions.Function0 onPrimaryClick;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;
    public final kotlin.jvm.functions.Function1 content;
    public final AnimatedVisibilityScope animatedVisibilityScope;
    public final SharedTransitionScope sharedTransitionScope;
    /**
     * Change flags captured at construction; invoke derives the flags it passes from this value
     * alone.
     */
    public final int changedFlags;

    public PulseStartListener(Modifier modifier, String str, MutableInteractionSource mutableInteractionSource, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function1, AnimatedVisibilityScope animatedVisibilityScope, SharedTransitionScope sharedTransitionScope, int i) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags adjusts the value. Stored
        // flags of 6 go in as 7, and flags that already have bit 0 set go in unchanged.
        ParkingBottomSheetContentKt.MainHeader(this.modifier, this.label, this.interactionSource, this.onPrimaryClick, this.onSecondaryClick, this.content, this.animatedVisibilityScope, this.sharedTransitionScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
