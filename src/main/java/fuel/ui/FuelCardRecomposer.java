/*
 * Recomposition restart block for FuelStationListItem from FuelStationListItemKt. The constructor
 * captures the modifier, click callback, station, fuel type and changed flags, and each invoke
 * with a Composer reruns the list item with exactly those values.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import fuel.model.FuelStation;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FuelCardRecomposer implements Function2 {
    public final FuelType $fuelType;
    public final FuelStation $station;
    public final int $$changed;
    public final Modifier modifier;
    public final Function0 onClick;

    public FuelCardRecomposer(Modifier modifier, Function0 function0, FuelStation fuelStation, FuelType fuelType, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.$station = fuelStation;
        this.$fuelType = fuelType;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the Composer argument is used. The flags are ORed with 1, so 0 turns into 1, and
        // then pass through updateChangedFlags.
        FuelStationListItemKt.FuelStationListItem(this.modifier, this.onClick, this.$station, this.$fuelType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
