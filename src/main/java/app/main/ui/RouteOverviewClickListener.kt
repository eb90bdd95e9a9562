/*
 * Handles the click that closes the route overview. It sends one closing event, chosen by whether
 * points of interest are loaded and, when they are not, by the two-button mode. It then cancels
 * and clears the pending job, collapses the route overview sheet and pauses the carousel's
 * auto-play.
 */
package app.main.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.RouteOverviewBinding
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

class RouteOverviewClickListener(
    private val activity: MainActivity,
    private val routeOverviewBinding: RouteOverviewBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(activity) {
            with(vm) {
                // When pois has a value, the two-button mode is not checked.
                if (pois.value == null) {
                    if (isTwoButtonMode) {
                        vm.sendEvent(MainViewModel.Event.RouteOverviewClosedInTwoButtonMode)
                    } else {
                        vm.sendEvent(MainViewModel.Event.RouteOverviewClosed)
                    }
                } else {
                    vm.sendEvent(MainViewModel.Event.RouteOverviewClosedWithPois)
                }
                pendingJob?.cancel()
                pendingJob = null
                routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                routeOverviewBinding.carouselView.pauseAutoPlay()
            }
        }
    }
}
