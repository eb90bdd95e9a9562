/*
 * Click handler that, when invoked, calls FuelStationsBottomSheetKt.onBackRequested with the
 * station, navigation controller, onNavigate callback and fuel type captured at construction.
 */
package fuel.ui;

import androidx.navigation.NavHostController;
import fuel.model.FuelStation;
import fuel.enums.FuelType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateToDetailsAction implements Function0<Unit> {
    public final FuelType $fuelType;
    public final FuelStation $station;
    public final NavHostController $navController;
    public final Function1 $onNavigate;

    public NavigateToDetailsAction(FuelStation fuelStation, NavHostController navHostController, Function1 function1, FuelType fuelType) {
        this.$station = fuelStation;
        this.$navController = navHostController;
        this.$onNavigate = function1;
        this.$fuelType = fuelType;
    }

    @Override
    public final Unit invoke() {
        // Nothing is read until invoke, so the call uses the objects held when the action was
        // built, not values looked up at click time.
        FuelStationsBottomSheetKt.onBackRequested(this.$station, this.$navController, this.$onNavigate, this.$fuelType);
        return Unit.INSTANCE;
    }
}
