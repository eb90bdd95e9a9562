/*
 * Deletes one trip via the repository, updates the observed list on success, and reloads after
 * remote deletes.
 */
package app.drararex.ui

import nl.talririx.triphistory.domain.model.FMTrip

@Suppress("UNCHECKED_CAST")
internal suspend fun SettingsViewModel.removeCurrentTripContinuation(
    trip: FMTrip,
    removeRemotely: Boolean
) {
    val successVoid = tripRepository.deleteTrips(trip.id, "", "", removeRemotely)
    if (successVoid.isSuccess) {
        trips.value?.remove(trip)
        // Reposting the same list, mutated in place, is what notifies observers.
        trips.postValue(trips.value)
        if (removeRemotely) {
            loadTrips(true)
        }
    }
    removeResult.postValue(successVoid)
}
