/*
 * Restarts the FuelBadge composable during recomposition. It keeps the modifier, active fuel type
 * and changed flags from the first call and replays them when Compose invokes it with a Composer.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuelBadgeRecomposer implements Function2 {
    public final int $$changed;
    public final FuelType activeFuelType;
    public final Modifier modifier;

    public FuelBadgeRecomposer(Modifier modifier, FuelType fuelType, int i) {
        this.modifier = modifier;
        this.activeFuelType = fuelType;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument from Compose is ignored. The stored flags get their lowest bit set
        // before updateChangedFlags, so 4 becomes 5, and the badge is redrawn with the captured
        // arguments.
        FuelSelectionComponentsKt.FuelBadge(this.modifier, this.activeFuelType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
