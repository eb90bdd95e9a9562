package app.util3

import android.view.View
import viewutils.setWidth as setLayoutWidth
import views.ViewPositions
import views.ViewSize

/** A view's layout size and its place on the screen, in pixels, as static calls. */
object ViewExtensions {
    @JvmStatic
    fun setWidth(view: View, width: Int) = view.setLayoutWidth(width)

    @JvmStatic
    fun setHeight(view: View, height: Int) = ViewSize.setHeight(view, height)

    @JvmStatic
    fun getScreenX(view: View): Int = ViewPositions.getScreenX(view)

    @JvmStatic
    fun getScreenY(view: View): Int = ViewPositions.getScreenY(view)
}
