/*
 * Runs the failed-trip retry in its own coroutine scope and returns only after every retry
 * finishes.
 */
package app.dallario

import kotlinx.coroutines.coroutineScope

class RetryGenerateTripsCoroutine(
    private val useCase: RetryGenerateTripsUseCase
) {
    suspend fun invoke() {
        coroutineScope {
            RetryFailedTripsCoroutine(useCase).invoke(this)
        }
    }
}
