/*
 * Shows details for a parking location. It first asks the fragment's view model to load the
 * location's database id, then navigates the parking nav controller to the details destination for
 * that same id.
 */
package map

import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.navigation.ParkingDestinations

internal class ParkingDetailsNavigation(
    private val fragment: MapFragment,
    private val location: Parking4411Location
) {
    suspend operator fun invoke() {
        val viewModel = fragment.fuelStationViewModel.value
        viewModel.loadLocation(location.databaseId)
        fragment.parkingComposeNavController.navigate(
            ParkingDestinations.Details(location.databaseId)
        )
    }
}
