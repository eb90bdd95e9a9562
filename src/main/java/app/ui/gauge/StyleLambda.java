/*
 * Re-invokes RoadSignsKt.speedSignNoLimit with the modifier, GaugeStyle and flags captured at
 * construction. The runtime's int argument is unboxed and ignored; the stored flags are used
 * instead.
 */
package app.ui.gauge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StyleLambda implements Function2 {
    public final Modifier modifier;
    public final GaugeStyle style;
    public final int flags;

    public StyleLambda(Modifier modifier, GaugeStyle style, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Setting bit 0 forces speedSignNoLimit to run rather than skip; flags 0 becomes 1.
        int updatedFlags = this.flags | 1;
        updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
        RoadSignsKt.speedSignNoLimit(this.modifier, this.style, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
