/*
 * Runs the retry coroutine for failed trips on the dispatcher the use case supplies.
 */
package app.drararex.ui

import app.dallario.RetryGenerateTripsCoroutine
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.retryFailedTripsContinuation() {
    withContext(retryGenerateTripsUseCase.dispatcher) {
        RetryGenerateTripsCoroutine(retryGenerateTripsUseCase).invoke()
    }
}
