package views

import android.view.View
import android.view.ViewGroup

/** A view's position on the screen, in pixels. */
object ViewPositions {
    @JvmStatic
    fun getScreenX(view: View): Int = locationOnScreen(view)[0]

    @JvmStatic
    fun getScreenY(view: View): Int = locationOnScreen(view)[1]

    private fun locationOnScreen(view: View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }
}

/** The left edge of this view on the screen, in pixels. */
val View.screenX: Int
    get() = ViewPositions.getScreenX(this)

/** The top edge of this view on the screen, in pixels. */
val View.screenY: Int
    get() = ViewPositions.getScreenY(this)

/** The top edge of [view] on the screen, in pixels. */
fun screenY(view: View): Int = ViewPositions.getScreenY(view)

/** Sets the view's layout width and height to [size] pixels; a view without layout params is left as it is. */
fun View.setSize(size: Int) {
    val params: ViewGroup.LayoutParams = layoutParams ?: return
    params.width = size
    params.height = size
    layoutParams = params
}

/** Sets the top padding, keeping the other sides. */
fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/** The top padding; setting it keeps the other sides. */
var View.topPadding: Int
    get() = paddingTop
    set(value) = setPaddingTop(value)
