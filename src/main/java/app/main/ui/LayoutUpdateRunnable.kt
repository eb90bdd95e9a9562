/*
 * Re-applies the main bottom sheet's slide layout from the last stored offset, using 0 when no
 * offset has been posted yet.
 */
package app.main.ui

import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.onBottomSheetSlide

class LayoutUpdateRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        with(activity) {
            onBottomSheetSlide(activity, currentState, mainBottomSheetBehavior, binding.headerSearchBinding.root, currentState.bottomSheetOffset.value ?: 0f)
        }
    }
}
