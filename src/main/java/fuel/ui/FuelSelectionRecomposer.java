/*
 * Reruns fuelSelectionContent from FuelBottomSheet on recomposition, using the modifier, click
 * callback, active fuel type and changed flags captured when the block was created.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FuelSelectionRecomposer implements Function2 {
    public final int $$changed;
    public final FuelType activeFuelType;
    public final Modifier modifier;
    public final Function1 onClick;

    public FuelSelectionRecomposer(Modifier modifier, Function1 function1, FuelType fuelType, int i) {
        this.modifier = modifier;
        this.onClick = function1;
        this.activeFuelType = fuelType;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Composer comes from the first argument and the second is discarded. Flags 2 become 3
        // after the OR with 1, then go through updateChangedFlags.
        FuelBottomSheet.fuelSelectionContent(this.modifier, this.onClick, this.activeFuelType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
