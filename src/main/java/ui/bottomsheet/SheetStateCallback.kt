/*
 * Runs the given dispatcher each time the bottom sheet settles into the collapsed state. Every
 * other state change and all slide movement are ignored.
 */
package ui.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tripdetail.ActionDispatcher

class SheetStateCallback(private val onCollapsed: ActionDispatcher) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                onCollapsed()
            }
        }
    }

    /**
     * Slide offsets are not needed here; only the settled collapsed state triggers an action.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
