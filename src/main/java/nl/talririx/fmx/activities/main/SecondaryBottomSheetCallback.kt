/*
 * Tracks the secondary bottom sheet. On each slide it posts the sheet's visible height plus the
 * bottom inset to secondarySheetHeight and places the footer view 4 dp above the sheet's top. On
 * state changes it emits Dismissed when a collapse follows a drag.
 */
package nl.talririx.fmx.activities.main

import app.main.ui.*
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.core.coroutines.dpToPixels
import app.core.coroutines.getScreenHeight
import views.screenY

class SecondaryBottomSheetCallback(
    private val activity: MainActivity,
    private val viewModel: MainViewModel
) : BottomSheetBehavior.BottomSheetCallback() {

    private var wasDragging: Boolean = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val bottomSheetTop = bottomSheet.screenY
        // For example, a 2000 px screen with the sheet top at 1400 px gives 600 px, which is
        // posted after the bottom inset is added.
        val bottomSheetHeight = activity.getScreenHeight() - bottomSheetTop
        viewModel.secondarySheetHeight.postValue(bottomSheetHeight + (viewModel.bottomInset.value ?: 0))
        val bottomSheetFooter = activity.binding.footerView
        // The footer is made visible on every slide, and no state in this class hides it again.
        bottomSheetFooter.visibility = View.VISIBLE
        // The translation follows the sheet's screen top, so the footer moves with the sheet
        // throughout a drag or settle.
        bottomSheetFooter.translationY = bottomSheetTop.toFloat() - dpToPixels(4)
    }

    override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> wasDragging = false
            BottomSheetBehavior.STATE_HALF_EXPANDED -> wasDragging = false
            BottomSheetBehavior.STATE_DRAGGING -> wasDragging = true
            BottomSheetBehavior.STATE_SETTLING -> Unit
            // Dismissed is set only if a drag happened. wasDragging is cleared when the sheet
            // settles expanded, half-expanded or collapsed, so a later collapse without a drag does not count.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                if (wasDragging) viewModel.setEvent(MainViewModel.Event.Dismissed)
                wasDragging = false
            }
        }
    }

}
