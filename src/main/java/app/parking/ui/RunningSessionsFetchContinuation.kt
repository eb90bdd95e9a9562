/*
 * Suspending block that returns the result of fetching running sessions from the view model's
 * session repository.
 */
package app.parking.ui

import kotlinx.coroutines.CoroutineScope

class RunningSessionsFetchContinuation(
    private val viewModel: ParkingDetailsViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? =
        viewModel.sessionRepository.fetchRunningSessions()
}
