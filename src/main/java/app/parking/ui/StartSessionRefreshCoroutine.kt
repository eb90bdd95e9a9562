/*
 * A suspend block that, when launched in a coroutine scope, asks the view model's running-session
 * observable to refresh.
 */
package app.parking.ui

import kotlinx.coroutines.CoroutineScope

internal class StartSessionRefreshCoroutine(
    private val viewModel: ParkingDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.runningParkingSessionObservable.refresh()
    }
}
