/*
 * Measures the current screen positions and sizes of the label, input, search bounds, divider and
 * toolbar. It then starts a spring whose frames MenuFadeAction applies, passing onComplete on to
 * startSpring. Measured sizes read as zero until layout has run, so it needs to be invoked after
 * the views are measured.
 */
package app.main.ui

import androidx.core.content.ContextCompat
import databinding.BaseBottomSheetBinding as MainPageBinding
import app.ui.animation.startSpring
import app.util3.ViewExtensions
import kotlin.jvm.internal.Ref
import nl.talririx.fmx.activities.main.MainActivity
import rge.tech.usuarios.R

class MenuLayoutAction(
    private val label: android.widget.TextView,
    private val input: android.widget.EditText,
    private val binding: MainPageBinding,
    private val activity: MainActivity,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val activity = this.activity
        val label = this.label
        val input = this.input
        // The offset is the label's position minus the input's. For a label at x=40 and an input
        // at x=120 it is -80, so the input starts drawn over the label's spot.
        val navStartTranslateX = ViewExtensions.getScreenX(label) - ViewExtensions.getScreenX(input)
        val navStartTranslateY = ViewExtensions.getScreenY(label) - ViewExtensions.getScreenY(input)
        val searchBounds = binding.toolbarPanel.searchBoundsView.measuredWidth
        val mapContainerWidth = binding.footer.divider.measuredWidth
        val recyclerViewStartY = binding.toolbarPanel.root.measuredHeight.toFloat()

        ContextCompat.getColor(activity, R.color.fmx_gray_100)
        ContextCompat.getColor(activity, R.color.fmx_gray_300)

        // The holder is shared with the frame callback, so the first frame can clear it.
        val isFirstFrame = Ref.BooleanRef().apply { element = true }

        // The divider width becomes the final width and the search bounds the starting width,
        // because of the order in which they are passed to labelOffsetX and labelOffsetY.
        val onAnimationUpdate = MenuFadeAction(
            recyclerViewStartY,
            navStartTranslateX,
            navStartTranslateY,
            mapContainerWidth,
            searchBounds,
            input,
            label,
            isFirstFrame,
            binding)

        startSpring(onComplete, onAnimationUpdate)
    }
}
