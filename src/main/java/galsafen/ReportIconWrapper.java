/*
 * Restarts the defaultExtraDetails composable with the speed limit and modifier from its first
 * call. It hands over the saved changed and default masks so that recomposition sees the same
 * argument state.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReportIconWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final int $speedLimit;

    public ReportIconWrapper(Modifier modifier, int speedLimit, int changed, int defaults) {
        this.$modifier = modifier;
        this.$speedLimit = speedLimit;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed mask gets its lowest bit forced on. The default mask is kept so that
        // arguments omitted at first still take their defaults.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExtraReportDetailsViewsKt.defaultExtraDetails(this.$speedLimit, this.$modifier, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
