/*
 * Deletes the trip, puts pendingRemovals back into the list if that fails, posts the result, then
 * clears pendingRemoval and reloads.
 */
package app.drararex.ui

@Suppress("UNCHECKED_CAST")
internal suspend fun SettingsViewModel.removeTripsContinuation(fmTripId: String) {
    val successInt = tripRepository.deleteTrips(fmTripId, "", "", pendingRemoval)
    if (successInt.isFailure) {
        trips.value?.addAll(pendingRemovals)
        trips.postValue(trips.value)
    }
    removeTripsResult.postValue(successInt)
    pendingRemoval = false
    loadTrips(true)
}
