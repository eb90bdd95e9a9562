/*
 * Opens the station-list sheet state only when the list holds at least one station. An empty list
 * leaves the back stack untouched.
 */
package fuel.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.fuel3.FuelStationBottomSheetState
import fuel.model.FuelStation

fun NavigateToStationsIfAnyAction(stations: List<FuelStation>, navController: NavHostController) {
    if (stations.isNotEmpty()) {
        // Popping Loaded inclusively means going back from the list skips Loaded, and single-top
        // prevents duplicate list entries.
        val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(
                    FuelStationBottomSheetState.Loaded.INSTANCE,
                    inclusive = true
                )
                .build()
        navController.navigate(FuelStationBottomSheetState.FuelStationList.INSTANCE, navOptions)
    }
}
