/*
 * On selection, tells the settings view model about the item first, then navigates the controller
 * to the route named by the item's key.
 */
package app.settings.navigation

import androidx.navigation.NavHostController
import settings.SettingsViewModel

internal class NavigateOnSelectCallback(
    val viewModel: SettingsViewModel,
    val navController: NavHostController
) : Function1<NavItem, Unit> {
    override operator fun invoke(item: NavItem) {
        viewModel.navigateTo(item)
        navigateToRouteWithOptions(navController, item.key)
    }
}
