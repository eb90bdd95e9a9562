/*
 * Builds the action that returns to the parking main screen: it navigates with the default entry
 * source, resets the bottom sheet to Search(0), then clears the selected feature.
 */
package app.parking.ui

import androidx.navigation.NavHostController
import fragment.ParkingFragmentViewModel
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.parking.domain.navigation.ParkingEntrySource

private fun navigateToMainAction(
    navController: NavHostController,
    parkingViewModel: ParkingBottomSheetViewModel,
    coroutineScope: ParkingFragmentViewModel
) = {
    navController.navigate(ParkingDestinations.Main(entrySource = ParkingEntrySource.Default))
    parkingViewModel.updateActiveState(ParkingBottomSheetViewModel.ContentState.Search(0))
    coroutineScope.updateSelectedFeature(null)
}
