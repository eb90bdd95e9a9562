/*
 * Zero-argument click action that reports its captured fuel type to the onSelect callback each
 * time it runs.
 */
package fuel.ui;

import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectStationAction implements Function0<Unit> {
    public final FuelType $fuelType;
    public final Function1 $onSelect;

    public SelectStationAction(Function1 function1, FuelType fuelType) {
        this.$onSelect = function1;
        this.$fuelType = fuelType;
    }

    @Override
    public final Unit invoke() {
        // The callback's result is ignored and Unit is returned.
        this.$onSelect.invoke(this.$fuelType);
        return Unit.INSTANCE;
    }
}
