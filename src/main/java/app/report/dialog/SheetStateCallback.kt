package app.report.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Holds the same behavior it observes, so the callback can force that behavior's state.
 */
class SheetStateCallback(val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide progress is ignored; only state changes are acted on.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Keep the sheet expanded as soon as the user starts dragging it
        if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
