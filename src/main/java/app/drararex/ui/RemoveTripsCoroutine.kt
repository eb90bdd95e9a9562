package app.drararex.ui

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 *  Flags the view model as removing trips after two seconds
 */
suspend fun TripOverviewFragment.removeTrips() {
    // If the coroutine is cancelled during the delay, the flag is never set.
    delay(2.seconds)
    viewModel.removingTrips = true
}
