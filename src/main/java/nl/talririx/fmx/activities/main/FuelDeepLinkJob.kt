/*
 * Sends the FuelDeepLink event through the shared ResettableStateValue, then records the bottom
 * sheet as expanded and selects the map tab, passing false as the second argument.
 */
package nl.talririx.fmx.activities.main

import com.google.android.material.bottomsheet.BottomSheetBehavior

class FuelDeepLinkJob(private val activity: MainActivity) {
    /** Execute the Job */
    suspend fun run() {
        ResettableStateValue.INSTANCE.send(MainViewModel.Event.FuelDeepLink)
        activity.apply {
            MainActivity.setBottomSheetState(this, BottomSheetBehavior.STATE_EXPANDED)
            currentState.selectTab(MainViewModel.MainTab.MAP, false)
        }
    }
}
