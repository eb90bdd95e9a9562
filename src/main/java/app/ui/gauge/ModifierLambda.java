/*
 * Re-invokes RoadSignsKt.suggestedSpeedSign with the modifier, index and flags captured at
 * construction. The int the runtime passes in is unboxed and ignored; the stored flags are used
 * instead.
 */
package app.ui.gauge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final int flags;

    public ModifierLambda(Modifier modifier, int index, int flags) {
        this.modifier = modifier;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 forces a run rather than a skip; for example, flags 4 become 5 before
        // updateChangedFlags.
        int updatedFlags = this.flags | 1;
        updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
        RoadSignsKt.suggestedSpeedSign(this.modifier, this.index, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
