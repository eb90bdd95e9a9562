package app.parking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import nl.talririx.parking.domain.navigation.ParkingHistoryDestinations

class HistorySheetContent(val navController: NavHostController) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        // The sheet's column holds the history's own navigation: the session list and a session's details.
        invokeComposable(composer) {
            ParkingHistoryBottomSheetContent(navController)
        }
    }
}

/** The history's session list destination. */
fun NavGraphBuilder.parkingHistoryListNavGraph(navController: NavHostController) {
    composable<ParkingHistoryDestinations.List> { ParkingHistoryScreenContent(navController).invoke(this, it, currentComposer, 0) }
}

/** The history's session details destination. */
fun NavGraphBuilder.parkingHistoryDetailsNavGraph(navController: NavHostController) {
    composable<ParkingHistoryDestinations.Details>(content = ParkingDetailsDestination(navController))
}
