package nl.talririx.fmx.activities.main

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

/**
 * Branches are checked in priority order and the first match consumes the press; the callback is
 * always enabled, so finish() in the last branch is the only way back leaves the activity.
 */
internal class MainBackPressedCallback(
    private val activity: MainActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.mainViewModel.screenState.value is MainViewModel.Event.ParkingSourceSelected) {
            activity.mainViewModel.closeRouteOverview()
            activity.mainViewModel.resetRoutes()
        } else if (activity.mainViewModel.screenState.value is MainViewModel.Event.Navigation) {
            activity.mainViewModel.closeRouteOverview()
            activity.mainViewModel.resetRoutes()
        } else if (activity.mainViewModel.selectedDestination.value != null) {
            activity.mainViewModel.selectDestination(null)
        } else if (activity.mainViewModel.exitDialogVisible.value) {
            activity.mainViewModel.exitDialogVisible.value = false
        } else if (activity.mainViewModel.pendingRoute != null) {
            activity.mainViewModel.pendingRoute = null
        } else if (activity.mainBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED &&
            (
                activity.mainViewModel.screenState.value == MainViewModel.Event.Idle ||
                    activity.mainViewModel.screenState.value == MainViewModel.Event.Overview
            )
        ) {
            // The main sheet collapses on back only while on Idle or Overview; other screens fall
            // through to the checks below.
            activity.mainBottomSheetBehavior.state = activity.getDefaultCollapsedState()
        } else if (activity.routeOverviewBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.drawerBinding.content.reset()
            // Without an active route, closing the route overview returns to Overview; with one it
            // returns to Dashboard.
            if (activity.mainViewModel.activeRoute.value == null) {
                activity.mainViewModel.setScreenState(MainViewModel.Event.Overview)
            } else {
                activity.mainViewModel.setScreenState(MainViewModel.Event.Dashboard)
            }
            // Cancel a running route request
            val viewModel = activity.mainViewModel
            viewModel.routeRequestJob?.cancel()
            // Clearing the reference keeps a later back press from cancelling a finished job
            // again.
            viewModel.routeRequestJob = null
        } else if (activity.favoriteDestinationBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            activity.favoriteDestinationBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.mainViewModel.setScreenState(MainViewModel.Event.Overview)
        } else if (activity.mainViewModel.exitConfirmation.state.value || activity.mainViewModel.activeRoute.value != null) {
            val viewModel = activity.mainViewModel
            viewModel.viewModelScope.launch {
                viewModel.showExitDialog()
            }
        } else {
            activity.finish()
        }
    }
}
