/*
 * Handles the system back press by undoing one layer of main-screen state per press. Conditions
 * are checked in a fixed priority order against MainActivity's view model and its three bottom
 * sheets, and only the first match acts. The activity finishes only when nothing is left to close
 * and no exit confirmation is required.
 */
package nl.talririx.fmx.activities.main

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

/**
 * Passing true to the superclass enables the callback from construction, so it takes every back
 * press while registered.
 */
internal class MainBackPressedCallback(
    private val activity: MainActivity,
) : OnBackPressedCallback(true) {
    /**
     * The branch order sets the priority. For example, with a destination selected and the main
     * sheet expanded, the first press clears the destination and only the second press collapses
     * the sheet.
     */
    override fun handleOnBackPressed() {
        if (activity.getMainViewModel().screenState.value is MainViewModel.Event.ParkingSourceSelected) {
            // ParkingSourceSelected and Navigation are handled identically: close the route
            // overview, then drop the computed routes.
            activity.getMainViewModel().closeRouteOverview()
            activity.getMainViewModel().resetRoutes()
        } else if (activity.getMainViewModel().screenState.value is MainViewModel.Event.Navigation) {
            activity.getMainViewModel().closeRouteOverview()
            activity.getMainViewModel().resetRoutes()
        } else if (activity.getMainViewModel().selectedDestination.value != null) {
            activity.getMainViewModel().selectDestination(null)
        } else if (activity.getMainViewModel().exitDialogVisible.value) {
            activity.getMainViewModel().exitDialogVisible.value = false
        } else if (activity.getMainViewModel().pendingRoute != null) {
            activity.getMainViewModel().pendingRoute = null
        } else if (activity.mainBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED &&
            (
                activity.getMainViewModel().screenState.value == MainViewModel.Event.Idle ||
                    activity.getMainViewModel().screenState.value == MainViewModel.Event.Overview
            )
        ) {
            // This applies only in Idle or Overview. In any other screen state an expanded main
            // sheet falls through to the later checks.
            activity.mainBottomSheetBehavior.state = activity.getDefaultCollapsedState()
        } else if (activity.routeOverviewBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Returns the routes pager to its first page, so the collapsed sheet does not keep
            // showing a later route.
            activity.binding.routeOverViewBottomSheetInclude.routesViewPager.currentItem = 0
            // Without an active route the screen falls back to Overview, otherwise to Dashboard.
            if (activity.getMainViewModel().activeRoute.value == null) {
                activity.getMainViewModel().setScreenState(MainViewModel.Event.Overview)
            } else {
                activity.getMainViewModel().setScreenState(MainViewModel.Event.Dashboard)
            }
            // Cancel a running route request
            val viewModel = activity.getMainViewModel()
            viewModel.routeRequestJob?.cancel()
            // Clearing the field after cancelling means it no longer holds the cancelled job.
            viewModel.routeRequestJob = null
        } else if (activity.favoriteDestinationBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            activity.favoriteDestinationBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.getMainViewModel().setScreenState(MainViewModel.Event.Overview)
        } else if (activity.getMainViewModel().confirmExit.value || activity.getMainViewModel().activeRoute.value != null) {
            val viewModel = activity.getMainViewModel()
            // showExitDialog runs in viewModelScope, so this handler returns at once instead of
            // waiting for the dialog.
            viewModel.viewModelScope.launch {
                viewModel.showExitDialog()
            }
        } else {
            // This is reached only when no earlier state applied and neither exit confirmation nor
            // an active route requires the dialog.
            activity.finish()
        }
    }
}
