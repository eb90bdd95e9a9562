/*
 * Moves the back stack to the Dismissed sheet state.
 */
package fuel.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.fuel3.FuelStationBottomSheetState

fun NavigateToDestinationAction(navController: NavHostController) {
    // Popping Loaded inclusively removes it from the stack, and single-top avoids a second
    // Dismissed entry when one is already on top.
    val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(
                FuelStationBottomSheetState.Loaded.INSTANCE,
                inclusive = true
            )
            .build()
    navController.navigate(FuelStationBottomSheetState.Dismissed.INSTANCE, navOptions)
}
