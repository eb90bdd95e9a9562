/*
 * Restarts FuelCodeBadge for a stored fuel type when Compose recomposes its scope, reusing the
 * changed flags from the original call.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuelSheetRecomposer implements Function2 {
    public final int $$changed;
    public final FuelType label;

    public FuelSheetRecomposer(FuelType fuelType, int i) {
        this.label = fuelType;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags get bit 0 set before updateChangedFlags, so 6 becomes 7.
        FuelSelectionComponentsKt.FuelCodeBadge(this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
