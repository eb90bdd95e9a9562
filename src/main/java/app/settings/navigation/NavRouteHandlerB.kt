/*
 * On a nav item click, records the item through navigateTo on the view model, then navigates the
 * controller to the route named by the item's key.
 */
package app.settings.navigation

import androidx.navigation.NavHostController
import settings.SettingsViewModel

internal class NavRouteHandlerB(private val handler: SettingsViewModel, private val navController: NavHostController) : (NavItem) -> Unit {
    override fun invoke(p1: NavItem) { handler.navigateTo(p1); navigateToRouteWithOptions(navController, p1.key) }
}
