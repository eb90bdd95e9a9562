/*
 * Re-invokes RoadSignsKt.hectometerMarker with the modifier, value, enabled flag, RoadSignStyle
 * and two flag words captured at construction. The int passed by the runtime is unboxed and
 * ignored, and flagsB goes through unchanged.
 */
package app.ui.gauge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SliderLambda implements Function2 {
    public final Modifier modifier;
    /**
     * The value is a boxed Float and is passed on as is, null included.
     */
    public final Float value;
    public final boolean enabled;
    public final RoadSignStyle style;
    public final int flags;
    public final int flagsB;

    public SliderLambda(Modifier modifier, Float value, boolean enabled, RoadSignStyle style, int flags, int flagsB) {
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.style = style;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 forces hectometerMarker to run; flags 8 become 9 before updateChangedFlags.
        int updatedFlags = this.flags | 1;
        updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
        RoadSignsKt.hectometerMarker(this.modifier, this.value, this.enabled, this.style, composer, updatedFlags, this.flagsB);
        return Unit.INSTANCE;
    }
}
