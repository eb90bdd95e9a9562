/*
 * Callable that moves the menu to another destination. It records the current screen on the view
 * model's navigation stack, updates the view model's current-screen flow and then navigates the
 * controller to the destination's route. FetchRelationshipLambda always throws when invoked.
 */
package app.navigation.lambdas

import androidx.collection.ArrayMap
import androidx.navigation.NavHostController
import androidx.sqlite.SQLiteConnection
import app.menu4.MenuDestination
import app.menu.MenuViewModel
import nl.talririx.account.data.db.dao.AccountDao_Impl

class FetchRelationshipLambda(
    private val dao: AccountDao_Impl,
    private val connection: SQLiteConnection
) : (ArrayMap<*, *>) -> Any? {
    override fun invoke(map: ArrayMap<*, *>): Any? =
        throw UnsupportedOperationException("AccountDao_Impl runs its own relation queries")
}

class NavigateToSheetLambda(
    private val viewModel: MenuViewModel,
    private val navController: NavHostController
) : (MenuDestination) -> Unit {
    override fun invoke(screen: MenuDestination) {
        val currentScreen = viewModel.backStackStateFlow.value
        // Remember the previous screen so it can be restored later
        if (currentScreen != screen) {
            // Re-selecting the current screen pushes nothing, so repeated taps on A leave the
            // stack unchanged.
            viewModel.navigationStack.value.push(currentScreen)
        }
        // The flow is updated before navigating, so observers see the new screen even if the
        // controller keeps the top entry.
        viewModel.backStackStateFlow.value = screen
        // launchSingleTop prevents a second copy of the destination when it is already at the top
        // of the back stack.
        navController.navigate(screen.route) { launchSingleTop = true }
    }
}
