/*
 * Measures the edit text's screen position relative to the text view and reads the widths of the
 * location and traffic views. It then starts a spring on the layout helper, and the spring's
 * listener uses those numbers to slide between the two views.
 */
package app.main.ui

import android.widget.EditText
import android.widget.TextView
import databinding.BaseBottomSheetBinding as MainHeaderBinding
import kotlin.jvm.internal.Ref
import app.ui.animation.startSpring
import views.ViewPositions

class ViewMeasureAction(
    private val editText: EditText,
    private val textView: TextView,
    private val binding: MainHeaderBinding,
    private val layoutHelper: LayoutHelper,
    private val offset: Float
) : Function0<Unit> {
    override fun invoke() {
        val editTextScreenX = ViewPositions.getScreenX(editText)
        val textViewScreenX = ViewPositions.getScreenX(textView)
        // A positive value means the edit text sits to the right of the text view; for example,
        // screen x 120 against 40 gives 80.
        val xOffset = editTextScreenX - textViewScreenX
        val yOffset = ViewPositions.getScreenY(editText) - ViewPositions.getScreenY(textView)
        val locationMeasuredWidth = binding.locationBar.locationView.measuredWidth
        val trafficMeasuredWidth = binding.trafficBar.trafficView.measuredWidth
        // A new flag is created for each invoke, starting as true, and passed by reference so the
        // listener shares one mutable value.
        val isFirstRun = Ref.BooleanRef()
        isFirstRun.element = true

        startSpring(layoutHelper, SlideTransitionListener(offset, xOffset, yOffset, trafficMeasuredWidth, locationMeasuredWidth, editText, textView, isFirstRun, binding))
    }
}
