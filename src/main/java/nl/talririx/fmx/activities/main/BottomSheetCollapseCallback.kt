/*
 * Forces the main bottom sheet to collapse once the user drags it down from fully expanded past
 * the halfway offset, and reports that as a Dismissed event to the view model. It also never lets
 * the sheet rest half-expanded, pushing that state straight to collapsed.
 */
package nl.talririx.fmx.activities.main

import android.view.View
import androidx.annotation.FloatRange
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCollapseCallback(private val behavior: BottomSheetBehavior<*>, private val viewModel: MainViewModel) : BottomSheetBehavior.BottomSheetCallback() {

    private var wasExpanded = false
    private var wasDragging: Boolean = false

    override fun onSlide(bottomSheet: View, @FloatRange(from = -1.0, to = 1.0) slideOffset: Float) {
        // Fires only for a drag that follows a full expansion, for example offset 0.4 after
        // expanded and dragging. Both flags are cleared at once so one drag collapses and emits
        // Dismissed once.
        if (slideOffset < 0.5f && wasExpanded && wasDragging) {
            wasExpanded = false
            wasDragging = false
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.setEvent(MainViewModel.Event.Dismissed)
        }
    }

    override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                wasDragging = true
            }
            BottomSheetBehavior.STATE_SETTLING -> Unit
            BottomSheetBehavior.STATE_EXPANDED -> {
                wasExpanded = true
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                wasExpanded = false
                wasDragging = false
            }
        }
    }

}
