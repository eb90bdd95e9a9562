/*
 * Fails an edited trip when overlap or startBeforeEndTime is set, otherwise saves it; success
 * refreshes the local copy, and every result is posted.
 */
package app.drararex.ui

import nl.talririx.triphistory.domain.model.FMTrip

internal suspend fun SettingsViewModel.updateTripTimeContinuation(
    overlap: Boolean,
    startBeforeEndTime: Boolean,
    editedTrip: FMTrip
) {
    // Overlap is checked first, so it wins when both flags are set.
    val successFmTrip = when {
        overlap -> Result.failure(Throwable("overlap"))
        startBeforeEndTime -> Result.failure(Throwable("startBeforeEndTime"))
        else -> tripRepository.updateTrip(editedTrip.id, editedTrip)
    }
    if (successFmTrip.isSuccess) {
        updateLocalTrip(editedTrip)
    }
    updateTripTimeResult.postValue(successFmTrip)
}
