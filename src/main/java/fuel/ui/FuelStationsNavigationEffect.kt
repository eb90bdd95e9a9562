/*
 * Runs as a suspend function object given a CoroutineScope, reacting to the current station list.
 * When the list is empty and sheetDismissed is false, it navigates away from the station-list
 * route. When stations exist, it clears sheetDismissed.
 */
package fuel.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.core.coroutines.navigateSafelyToRoute
import app.fuel3.FuelStationBottomSheetState
import fuel.model.FuelStation
import kotlinx.coroutines.CoroutineScope

class FuelStationsNavigationEffect(
    private val stations: List<FuelStation>,
    private val navController: NavHostController,
    private val useMapRoute: Boolean,
    private val sheetDismissed: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // An empty list with sheetDismissed already true does nothing. Nothing in this class sets
        // the flag to true.
        if (stations.isEmpty() && !sheetDismissed.value) {
            // Without stations, replace the station list with another route
            val destination = if (useMapRoute) {
                FuelStationBottomSheetState.Dismissed.INSTANCE
            } else {
                FuelStationBottomSheetState.Loaded.INSTANCE
            }
            // setPopUpTo with true also removes the FuelStationList entry itself, so going back
            // does not return to an empty list. setLaunchSingleTop avoids stacking a copy of the
            // target when it is already on top.
            navController.navigateSafelyToRoute(
                destination,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(
                        FuelStationBottomSheetState.FuelStationList.INSTANCE,
                        true,
                    )
                    .build()
            )
        } else if (stations.isNotEmpty()) {
            // Resetting the flag here lets a later empty list trigger navigation again.
            sheetDismissed.value = false
        }
    }
}
