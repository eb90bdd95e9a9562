/*
 * Notifies the background sync coordinator of a trip update marked as an end-odometer update.
 */
package app.galvivio

class OdometerUpdateCoroutine(private val viewModel: ManualTripViewModel) {

    suspend operator fun invoke() {
        viewModel.backgroundSyncCoordinator.onTripUpdate(endOdometerUpdate = true)
    }

}
