/*
 * Changes the type of each given trip through the repository, one trip at a time, counting failed
 * saves in the shared counter and sending that count once on the view model's failed-count channel
 * after the loop.
 */
package app.drararex.ui

import kotlin.jvm.internal.Ref
import nl.talririx.triphistory.domain.model.FMTrip

class ChangeTripTypeCoroutine(
    private val trips: ArrayList<FMTrip>,
    private val failedCount: Ref.IntRef,
    private val viewModel: SettingsViewModel,
    private val destType: FMTrip.Type
) {
    suspend fun run() {
        trips.forEach { trip ->
            val oldType = trip.type
            // The trip object is changed in place before saving, so a failed save must put the old
            // type back to keep the listed trip unchanged.
            trip.type = destType
            val result = viewModel.tripRepository.updateTrip(
                trip.id,
                trip
            )

            if (result.isFailure) {
                trip.type = oldType
                failedCount.element += 1
            } else {
                // A saved trip is taken out and appended again, so it ends up last in the list.
                viewModel.trips.value?.remove(trip)
                viewModel.trips.postValue(viewModel.trips.value)
                viewModel.trips.value?.add(trip)
                viewModel.trips.postValue(viewModel.trips.value)
            }
        }
        if (failedCount.element > 0) {
            viewModel.failedCountChannel.send(failedCount.element)
        }
    }
}
