package nl.talririx.fmx.activities.main

import app.main.ui.*
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.FunctionReferenceImpl
import rge.tech.usuarios.R

/**
 * Function reference whose receiver must be a MainActivity, because invoke casts it. Any other
 * receiver fails with a ClassCastException.
 */
class TabSelectionHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : (MainViewModel.MainTab) -> Any?, FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    /**
     * Select a tab to show in the pager
     *
     * @param tab the main tab to select
     */
    override operator fun invoke(tab: MainViewModel.MainTab) {
        (receiver as MainActivity).apply {


            val sideBinding = binding.sideBinding
            // A tab that is neither DASHBOARD nor MAP leaves both buttons unhighlighted. It still
            // sets the Dashboard screen state and shows pager page 1.
            val isDashboardSelected = tab == MainViewModel.MainTab.DASHBOARD
            val isMapSelected = tab == MainViewModel.MainTab.MAP

            //Update the backgrounds of the buttons and their text color
            sideBinding.labelText.setBackgroundResource(if (isDashboardSelected) R.drawable.button_fmx_tab else R.drawable.transparent_pixel)
            sideBinding.labelText.setTextColor(ContextCompat.getColor(this, if (isDashboardSelected) R.color.fmx_white else R.color.fmx_gray_500))
            sideBinding.valueText.setBackgroundResource(if (isMapSelected) R.drawable.button_fmx_tab else R.drawable.transparent_pixel)
            sideBinding.valueText.setTextColor(ContextCompat.getColor(this, if (isMapSelected) R.color.fmx_white else R.color.fmx_gray_500))

            //Signal the viewModel the current screen
            viewModel.screenState.value = if (isMapSelected) MainViewModel.MainScreenParams.Map else MainViewModel.MainScreenParams.Dashboard

            //Page 0 is the map, page 1 the dashboard
            binding.pager.setCurrentItem(if (isMapSelected) 0 else 1, false)
            // Only a fully expanded sheet is pulled back to the default collapsed state. Every
            // other sheet state is left as it is.
            mainBottomSheetBehavior.apply {
                if (state == BottomSheetBehavior.STATE_EXPANDED) state = defaultCollapsedState
            }

            binding.pager.requestLayout()

            updateOverlayState()

            binding.optionalComposeB?.apply {
                // Use a ConstraintSet to programmatically re-link the view
                val constraintSet = ConstraintSet()
                // The parent must be a ConstraintLayout, otherwise this cast throws.
                val constraintLayout = parent as ConstraintLayout
                constraintSet.clone(constraintLayout)
                // Clear the existing vertical constraints for this view first
                constraintSet.clear(id, ConstraintSet.TOP)
                constraintSet.clear(id, ConstraintSet.BOTTOM)

                // Attach to the top of the parent on the map, to the bottom on the dashboard
                val anchorSide = if (isMapSelected) ConstraintSet.TOP else ConstraintSet.BOTTOM

                // ConstraintSet takes this margin in pixels, so 16 is not scaled by screen
                // density.
                constraintSet.connect(id, anchorSide, ConstraintSet.PARENT_ID, anchorSide, 16)
                constraintSet.applyTo(constraintLayout)
            }

        }
    }
}
