/*
 * Builds the parking history details screen for a navigation entry. It reads the session id from
 * the typed route and pushes it into the Hilt-provided view model. It then collects the view
 * model's session result.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.constants.report.ParkingHistoryDetailsViewModel
import nl.talririx.parking.domain.model.ParkingException
import nl.talririx.parking.domain.navigation.ParkingHistoryDestinations
import ui.dialogs.ParkingErrorDialog

class ParkingDetailsDestination(
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(`$this$composable`: AnimatedContentScope, entry: NavBackStackEntry) {
        val details = entry.toRoute<ParkingHistoryDestinations.Details>()
        val viewModel = hiltViewModel<ParkingHistoryDetailsViewModel>()
        val id = details.id
        // This write runs on every recomposition, so the view model always holds the id of the
        // current back-stack entry.
        viewModel.sessionIdState.value = id
        val session = viewModel.session.collectAsStateWithLifecycle().value
        // While the collected value is null, nothing is drawn.
        session?.let {
            // A success carrying null also draws nothing.
            it.onSuccess {
                if (it != null) parkingHistoryBottomSheetDetailsContent(modifier = null, parkingSession = it)
            }

            // A Result is either a success or a failure, so at most one of the details sheet or
            // the error dialog appears. Dismissing the dialog pops the back stack. A failure that
            // is not a ParkingException reaches the dialog as null.
            val error = it.exceptionOrNull()
            error?.let {
                ParkingErrorDialog(
                    modifier = androidx.compose.ui.Modifier,
                    onDismiss = remember(navController) { { navController.popBackStack(); Unit } },
                    e = error as? ParkingException,
                )
            }
        }
    }
}
