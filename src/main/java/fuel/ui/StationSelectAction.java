/*
 * Binds one FuelStation to a selection callback, so a click handler with no arguments can report
 * which station was chosen.
 */
package fuel.ui;

import fuel.model.FuelStation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StationSelectAction implements Function0<Unit> {
    public final FuelStation $station;
    public final Function1<FuelStation, Unit> $onSelect;

    public StationSelectAction(Function1<? super FuelStation, Unit> function1, FuelStation fuelStation) {
        // The wildcard type is narrowed by an unchecked cast. The callback is only ever invoked
        // with the stored FuelStation.
        this.$onSelect = (Function1<FuelStation, Unit>) function1;
        this.$station = fuelStation;
    }

    @Override
    public final Unit invoke() {
        this.$onSelect.invoke(this.$station);
        return Unit.INSTANCE;
    }
}
