/*
 * A navigation destination's content: it decodes the Link route from the back stack entry and
 * shows the account-linking bottom sheet. Both actions are remembered, keyed on the activity and
 * the nav controller, and the route's startDestination is passed through.
 */
package app.parking.ui

import androidx.activity.x
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import nl.talririx.parking.domain.navigation.ParkingDestinations
import parking.ParkingHost

class ParkingGraphContent2(val activity: ParkingHost, val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, flags: Int) {
        invokeComposable(composer) {
            val route = entry.toRoute<ParkingDestinations.Link>()
            LinkAccountBottomSheet(null, remember(activity) { x(activity, 3) }, remember(navController) { SettingsClickAction(navController, 0) }, route.startDestination)
        }
    }
}
