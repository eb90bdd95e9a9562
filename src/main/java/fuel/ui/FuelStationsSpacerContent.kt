/*
 * Takes up the full remaining height with an empty spacer. Each time a new stations list arrives,
 * it runs stationsNavigationEffect with that list and the nav controller.
 */
package fuel.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import fuel.model.FuelStation

internal class FuelStationsSpacerContent(
    private val stations: List<FuelStation>,
    private val navController: NavHostController,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // A changed list cancels the previous effect coroutine before the new one starts.
        LaunchedEffect(stations) { stationsNavigationEffect(stations, navController) }
        Spacer(modifier = modifier.fillMaxHeight())
    }
}
