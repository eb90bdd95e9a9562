/*
 * Drives a transition between two layouts from a progress value. It moves the footer views,
 * resizes the two text fields, shifts the list and scales the header children. At progress 0 the
 * "from" view sits at its (xDiff, yDiff) offset and the list at recyclerDiff; at 1 the "to" view
 * sits at the negated offset and the list at rest.
 */
package app.main.ui

import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import databinding.BaseBottomSheetBinding as MainPageBinding
import kotlin.jvm.internal.Ref
import app.util3.ViewExtensions.setWidth

class SlideTransitionListener(
    val recyclerDiff: Float,
    val xDiff: Int,
    val yDiff: Int,
    val startWidth: Int,
    val endWidth: Int,
    val to: EditText,
    val from: TextView,
    val headerVisible: Ref.BooleanRef,
    val state: MainPageBinding
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        // rootView is the top of the whole hierarchy, so every direct child of that root is
        // scaled, not only the header's own children.
        state.header.rootView.children.forEach(ViewScaleLambda(it))

        state.footer.apply {
            this.root.alpha = 1 - it
            from.translationX = xDiff * (1 - it)
            from.translationY = yDiff * (1 - it)
            this.titleText.translationX = this.titleText.measuredWidth * it

            to.translationX = -xDiff * it
            to.translationY = -yDiff * it
        }

        // Both fields grow from endWidth at 0 to startWidth at 1; e.g. start 300, end 200,
        // progress 0.25 gives 300 - 100 * 0.75 = 225.
        val widthDiff = startWidth - endWidth

        setWidth(
            to,
            (startWidth - widthDiff * (1 - it)).toInt()
        )

        setWidth(
            from,
            (startWidth - widthDiff * (1 - it)).toInt()
        )

        state.recyclerView.translationY = recyclerDiff * (1 - it)

        // The flag is one-shot: the first frame that sees it true shows the toolbar panel and
        // clears it, so later frames skip this block.
        if (headerVisible.element) {
            headerVisible.element = false
            state.toolbarPanel.root.visibility = android.view.View.VISIBLE
        }
    }
}
