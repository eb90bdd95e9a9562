package drawables

import android.graphics.drawable.GradientDrawable

/** A solid rectangle in the given colour whose two top corners are rounded with the given radius. */
class RoundedTopDrawable(color: Int, radius: Int) : GradientDrawable() {
    init {
        setColor(color)
        val r = radius.toFloat()
        cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
    }
}
