/*
 * Shows the dash screen with a Hilt-provided DashViewModel, and pops the back stack when the
 * screen reports that permission was denied.
 */
package app.menu.entries

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.NavBackStack
import app.menu.dash.DashScreen
import app.menu.dash.DashViewModel
import app.navigation.routes.Dash

class PanelEntryLambda(
    val backStack: NavBackStack<Any>,
) {
    @Composable
    operator fun invoke(dash: Dash) {
        // Hilt returns the same view model instance for the same owner across recompositions.
        val vm = hiltViewModel<DashViewModel>()
        DashScreen(
            modifier = Modifier,
            viewModel = vm,
            onNavToPermissionDenied = { backStack.removeLastOrNull() },
        )
    }
}
