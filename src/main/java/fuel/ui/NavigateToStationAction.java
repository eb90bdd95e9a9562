/*
 * Zero-argument action that forwards the captured station, NavHostController, onNavigate callback
 * and fuel type to FuelStationsBottomSheetKt.onBackRequested each time it is invoked.
 */
package fuel.ui;

import androidx.navigation.NavHostController;
import fuel.model.FuelStation;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateToStationAction implements Function0<Unit> {
    public final FuelType $fuelType;
    public final FuelStation $station;
    public final NavHostController $navController;
    public final Function1 $onNavigate;

    public NavigateToStationAction(FuelStation fuelStation, NavHostController navHostController, Function1 function1, FuelType fuelType) {
        this.$station = fuelStation;
        this.$navController = navHostController;
        this.$onNavigate = function1;
        this.$fuelType = fuelType;
    }

    @Override
    public final Unit invoke() {
        // The fields are passed in constructor order, and Unit is returned. Any return value of
        // onBackRequested is dropped.
        FuelStationsBottomSheetKt.onBackRequested(this.$station, this.$navController, this.$onNavigate, this.$fuelType);
        return Unit.INSTANCE;
    }
}
