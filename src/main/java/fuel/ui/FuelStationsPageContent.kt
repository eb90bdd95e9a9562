/*
 * Fills the remaining height with an empty spacer, while two keyed effects start navigation from
 * this page. One effect restarts with each new stations list and passes it to the stations action
 * along with the nav controller. The other watches the visible flag.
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
import fuel.ui.NavigateToDestinationAction as navigateToDestinationAction
import fuel.ui.NavigateToStationsIfAnyAction as navigateToStationsIfAnyAction

internal class FuelStationsPageContent(
    private val stations: List<FuelStation>,
    private val navController: NavHostController,
    private val visible: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Because the effect is keyed on the list, passing an equal list on recomposition does not
        // restart it.
        LaunchedEffect(stations) { navigateToStationsIfAnyAction(stations, navController) }
        // Runs again each time visible flips; only a flip to visible leaves for Dismissed.
        LaunchedEffect(visible) { if (visible) navigateToDestinationAction(navController) }
        // The spacer only takes up vertical space, so the page behind stays in view.
        Spacer(modifier = modifier.fillMaxHeight())
    }
}
