package views

import android.view.View

object ViewSize {
    /** Sets the view's layout height in pixels; a view without layout params is left as it is. */
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
