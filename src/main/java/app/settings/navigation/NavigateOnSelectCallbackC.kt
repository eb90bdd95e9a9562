/*
 * Selecting an item updates the settings view model first, and only after that navigates the
 * controller to the item's key route.
 */
package app.settings.navigation

import androidx.navigation.NavHostController
import settings.SettingsViewModel

internal class NavigateOnSelectCallbackC(
    val viewModel: SettingsViewModel,
    val navController: NavHostController
) : Function1<NavItem, Unit> {
    override operator fun invoke(item: NavItem) {
        viewModel.navigateTo(item)
        navigateToRouteWithOptions(navController, item.key)
    }
}
