/*
 * Re-invokes RoadSignsKt.speedSign with the modifier, index, GaugeStyle and two flag words
 * captured at construction. The runtime's own int argument is ignored. Only flagsA is altered;
 * flagsB reaches speedSign as it was stored.
 */
package app.ui.gauge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SizedStyleLambda implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final GaugeStyle style;
    public final int flagsA;
    public final int flagsB;

    public SizedStyleLambda(Modifier modifier, int index, GaugeStyle style, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.index = index;
        this.style = style;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Setting bit 0 makes speedSign run even with unchanged arguments; flagsA 2 becomes 3
        // before updateChangedFlags.
        int updatedFlags = this.flagsA | 1;
        updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
        RoadSignsKt.speedSign(this.modifier, this.index, this.style, composer, updatedFlags, this.flagsB);
        return Unit.INSTANCE;
    }
}
