/*
 * Syncs the main bottom sheet with a requested expanded flag, but only while the view model's
 * bottomSheetExpanded is true; a null or false value leaves the sheet untouched.
 */
package app.main.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.talririx.fmx.activities.main.MainActivity

class BottomSheetStateObserver(private val activity: MainActivity) {

    fun observe(expanded: Boolean) {
        val bottomSheetExpanded = activity.getMainViewModel().bottomSheetExpanded.value
        if (bottomSheetExpanded == true) {
            if (expanded) {
                activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                val behavior = activity.mainBottomSheetBehavior
                // The sheet collapses only from the expanded state, so hidden, dragging or already
                // collapsed sheets keep their state.
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = activity.defaultCollapsedState
                }
            }
        }
    }
}
