/*
 * Replays LiveSpeedComposables.currentSpeed with a captured modifier, two nullable Integer values,
 * a GpsConnection and changed flags, using the Composer passed to invoke.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fuel2.GpsConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeComposeLambda implements Function2 {
    public final int $$changed;
    public final GpsConnection $color;
    public final Integer $end;
    public final Modifier $modifier;
    public final Integer $start;

    /**
     * The Integer arguments stay boxed and may be null; they are forwarded as is, and nothing here
     * compares start with end.
     */
    public RangeComposeLambda(Modifier modifier, Integer num, Integer num2, GpsConnection bottomSheetState2, int i) {
        this.$modifier = modifier;
        this.$start = num;
        this.$end = num2;
        this.$color = bottomSheetState2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        Integer num = this.$start;
        Integer num2 = this.$end;
        GpsConnection bottomSheetState2 = this.$color;
        // Sets bit 0 on the stored flags, so updateChangedFlags never receives an even value from
        // this lambda.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LiveSpeedComposables.currentSpeed(modifier, num, num2, bottomSheetState2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
