/*
 * Restart callback registered by DotUpdatingIndicator: it holds that call's modifier, color,
 * progress and flag words and replays the call with the composer it receives.
 */
package dot.belowdot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DotUpdatingIndicatorLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final int $$default;
    public final long $indicatorColor;
    public final float $progress;

    /**
     * The constructor takes progress, changed, default, color and modifier in that order, which
     * differs from the call order below.
     */
    public DotUpdatingIndicatorLambda(float f, int i, int i2, long j, Modifier modifier) {
        this.$modifier = modifier;
        this.$indicatorColor = j;
        this.$progress = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$default is forwarded untouched, so a defaulted color is taken from the theme again;
        // bit 0 added to $$changed forces the run.
        DotUpdatingIndicatorKt.DotUpdatingIndicator($modifier, $indicatorColor, $progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
