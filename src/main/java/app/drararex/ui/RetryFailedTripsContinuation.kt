package app.drararex.ui

import kotlinx.coroutines.withContext

internal suspend fun TalveRaTripOverviewViewModel.retryFailedTripsContinuation() {
    // Runs the retry on the dispatcher the use case itself supplies.
    withContext(retryGenerateTripsUseCase.dispatcher) {
        retryGenerateTripsUseCase.retryFailedTrips()
    }
}
