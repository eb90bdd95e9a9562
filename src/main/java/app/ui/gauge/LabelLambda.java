/*
 * Re-invokes RoadSignsKt.roadSign with the modifier, timeA, text, two colours, RoadSignStyle and
 * two flag words captured at construction. The runtime's int argument is unboxed and then ignored.
 * Only the first flag word is changed before the call; flagsB is passed on untouched.
 */
package app.ui.gauge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabelLambda implements Function2 {
    public final Modifier modifier;
    public final long timeA;
    public final String text;
    public final long colorA;
    public final long colorB;
    public final RoadSignStyle style;
    public final int flags;
    public final int flagsB;

    public LabelLambda(Modifier modifier, long timeA, String text, long colorA, long colorB, RoadSignStyle style, int flags, int flagsB) {
        this.modifier = modifier;
        this.timeA = timeA;
        this.text = text;
        this.colorA = colorA;
        this.colorB = colorB;
        this.style = style;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // OR-ing in 1 sets the force bit, so roadSign runs even when its arguments look unchanged;
        // flags 0 becomes 1.
        int updatedFlags = this.flags | 1;
        updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updatedFlags);
        RoadSignsKt.roadSign(this.modifier, this.timeA, this.text, this.colorA, this.colorB, this.style, composer, updatedFlags, this.flagsB);
        return Unit.INSTANCE;
    }
}
