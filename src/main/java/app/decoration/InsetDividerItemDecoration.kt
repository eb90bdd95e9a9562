package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.coroutines.dpToPixels
import rge.tech.usuarios.R

/**
 * Draws a divider under every row but the last, inset on the left by [dividerMargin] dp, and the
 * [top] divider above the first row. Nothing is drawn until [decorationAdded] is set.
 */
class InsetDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var dividerMargin: Float = 0f
    var decorationAdded = false
    var top: Drawable = ColorDrawable(ContextCompat.getColor(context, R.color.dividerColor))
    var bottom: Drawable = ColorDrawable(ContextCompat.getColor(context, R.color.dividerColor))

    /** [top] and [bottom] under the names the achievements list sets them by. */
    var topDrawable: Drawable by ::top
    var bottomDrawable: Drawable by ::bottom

    private val thickness = 1.dpToPixels()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!decorationAdded) return
        val left = parent.paddingLeft + dividerMargin.dpToPixels()
        val right = parent.width - parent.paddingRight
        val count = parent.childCount
        for (index in 0 until count) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0) {
                top.setBounds(left, child.top - thickness, right, child.top)
                top.draw(canvas)
            }
            if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
                bottom.setBounds(left, child.bottom, right, child.bottom + thickness)
                bottom.draw(canvas)
            }
        }
    }
}
