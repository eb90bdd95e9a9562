/*
 * Captures the arguments of one LiveSpeedComposables.pulseSpeedSign call, including a GaugeStyle,
 * a float and a long, and replays it with a supplied Composer and normalized flags.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.gauge.GaugeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderComposeLambda implements Function2 {
    public final int $$changed;
    public final long $color;
    public final int $count;
    public final boolean $enabled;
    public final GaugeStyle $item;
    public final Modifier $modifier;
    public final float $size;

    /**
     * Arguments are stored by position and passed back to pulseSpeedSign in the same order, so the
     * field names do not fix what each value means there.
     */
    public SliderComposeLambda(Modifier modifier, int i, boolean z, GaugeStyle value, float f, long j, int i2) {
        this.$modifier = modifier;
        this.$count = i;
        this.$enabled = z;
        this.$item = value;
        this.$size = f;
        this.$color = j;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        int i = this.$count;
        boolean z = this.$enabled;
        GaugeStyle gaugeStyle = this.$item;
        float f = this.$size;
        long j = this.$color;
        // Flags are ORed with 1 first; for a stored value of 0 the call receives
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LiveSpeedComposables.pulseSpeedSign(modifier, i, z, gaugeStyle, f, j, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
