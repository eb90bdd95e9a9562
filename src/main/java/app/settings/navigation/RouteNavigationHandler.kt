/*
 * Tells the settings view model about the chosen NavItem first, then navigates to its key with
 * single-top and state restoration.
 */
package app.settings.navigation

import androidx.navigation.NavHostController
import settings.SettingsViewModel

class RouteNavigationHandler(
    val routeHandler: SettingsViewModel,
    val navController: NavHostController
) : (NavItem) -> Unit {
    override fun invoke(route: NavItem) {
        routeHandler.navigateTo(route)
        navController.navigateToRouteWithOptions(route.key)
    }
}
