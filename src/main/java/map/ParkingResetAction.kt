package map

import nl.talririx.fmx.activities.main.MainViewModel

/**
 * Leaves the parking screen's state on the map: the map drops its extra content (the Reset event,
 * which also cancels the fragment's pending job).
 */
class ParkingResetAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.activityViewModel.mapUpdates.tryEmit(MainViewModel.Event.Reset)
    }
}
