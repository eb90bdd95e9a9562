/*
 * Goes to the Idle sheet route through the navigateSafelyToRoute helper, but only when a station
 * is given.
 */
package fuel.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.core.coroutines.navigateSafelyToRoute
import app.fuel3.FuelStationBottomSheetState
import fuel.model.FuelStation

fun NavigateToStationAction2(station: FuelStation?, navController: NavHostController) {
    // A null station means there is nothing to show, so no navigation happens.
    if (station == null) return
    // Idle is popped inclusively and then pushed again, so the new Idle entry replaces the old one
    // instead of stacking above it.
    val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(
                FuelStationBottomSheetState.Idle.INSTANCE,
                inclusive = true
            )
            .build()
    navController.navigateSafelyToRoute(FuelStationBottomSheetState.Idle.INSTANCE, navOptions)
}
