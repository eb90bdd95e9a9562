/*
 * Grid layout manager that sizes every item so the grid's lines share the available space. Each of
 * the three layout-param factories delegates to GridLayoutManager and then passes the result
 * through applySpanSize, so items get the computed size however their params were created.
 */
package nl.talririx.managers.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class SpanningGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(c, attrs)
        this.applySpanSize(layoutParams)
        return layoutParams
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        this.applySpanSize(layoutParams)
        return layoutParams
    }

    // Stretches each item so that all lines of the grid together fill the available width or height.
    fun applySpanSize(layoutParams: RecyclerView.LayoutParams) {
        if (orientation == HORIZONTAL) {
            // The line count is items divided by spanCount, rounded up. With 7 items and 3 spans,
            // ceil(2.33) = 3 lines, so a 1000 px wide list with 20 px padding on each side gives
            // round(960 / 3) = 320 px per item. Height is left untouched in this branch.
            layoutParams.width = Math.round((width - paddingRight - paddingLeft) / ceil(itemCount / spanCount.toDouble())).toInt()
        } else if (orientation == VERTICAL) {
            layoutParams.height = Math.round((height - paddingBottom - paddingTop) / ceil(itemCount / spanCount.toDouble())).toInt()
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = super.generateDefaultLayoutParams()
        this.applySpanSize(layoutParams)
        return layoutParams
    }
}
