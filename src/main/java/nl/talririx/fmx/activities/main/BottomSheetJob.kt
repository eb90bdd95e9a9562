/*
 * Re-expands the main bottom sheet: it collapses the sheet, waits 50 ms, then records EXPANDED
 * through setBottomSheetState and sets the behavior to that state.
 */
package nl.talririx.fmx.activities.main

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

internal class BottomSheetJob(private val activity: MainActivity) {

    suspend fun run() {
        with(activity) {
            mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            delay(50)
            MainActivity.setBottomSheetState(this, BottomSheetBehavior.STATE_EXPANDED)
            mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
