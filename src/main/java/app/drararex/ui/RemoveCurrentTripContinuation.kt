package app.drararex.ui

import nl.talririx.triphistory.domain.model.FMTrip

@Suppress("UNCHECKED_CAST")
internal suspend fun TalveRaTripOverviewViewModel.removeCurrentTripContinuation(
    trip: FMTrip,
    removeRemotely: Boolean
) {
    val successVoid = tripRepository.deleteTrips(trip.id, "", "", removeRemotely)
    // The trip leaves the selection only when the delete succeeds; the result is posted either
    // way.
    if (successVoid.isSuccess) {
        selectedTrips.value?.remove(trip)
        selectedTrips.postValue(selectedTrips.value)
        if (removeRemotely) {
            tripListRefresher.refresh(true)
        }
    }
    removeResult.postValue(successVoid)
}
