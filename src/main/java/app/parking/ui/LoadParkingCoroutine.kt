/*
 * Suspends while the view model searches for the parking lot with the stored UID.
 */
package app.parking.ui

class LoadParkingCoroutine(
    private val viewModel: ParkingBottomSheetViewModel,
    private val parkingLotUid: String
) {

    suspend operator fun invoke() {
        viewModel.searchLocation(parkingLotUid)
    }
}
