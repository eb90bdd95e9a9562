/*
 * Replays fuelStationDetailsContent from FuelBottomSheet on recomposition, using the modifier,
 * click callback, station, active fuel type and changed flags captured at construction. Compose
 * calls invoke with the Composer, and the captured values are passed back in the same order the
 * constructor received them.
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

public final class FuelButtonRecomposer implements Function2 {
    public final int $$changed;
    public final FuelType activeFuelType;
    public final Modifier modifier;
    public final Function0 onClick;
    public final FuelStation station;

    public FuelButtonRecomposer(Modifier modifier, Function0 function0, FuelStation fuelStation, FuelType fuelType, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.station = fuelStation;
        this.activeFuelType = fuelType;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, so 8 becomes 9. The second
        // invoke argument is read and discarded.
        FuelBottomSheet.fuelStationDetailsContent(this.modifier, this.onClick, this.station, this.activeFuelType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
