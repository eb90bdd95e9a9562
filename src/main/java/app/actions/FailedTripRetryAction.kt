package app.actions

import app.drararex.ui.TripOverviewFragment

/** The failed-trips dialog's try again: the stored failed trips are generated again. */
class FailedTripRetryAction(private val fragment: TripOverviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.retryFailedTrips()
    }
}
