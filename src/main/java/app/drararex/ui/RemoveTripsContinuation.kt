package app.drararex.ui

@Suppress("UNCHECKED_CAST")
internal suspend fun TalveRaTripOverviewViewModel.removeTripsContinuation(fmTripId: String) {
    val successInt = tripRepository.deleteTrips(fmTripId, "", "", pendingRemoval)
    // On failure the removed trips go back into the selection. The flag reset and the refresh
    // happen regardless.
    if (successInt.isFailure) {
        selectedTrips.value?.addAll(deletedTrips)
        selectedTrips.postValue(selectedTrips.value)
    }
    removeTripsResult.postValue(successInt)
    pendingRemoval = false
    tripListRefresher.refresh(true)
}
