package viewutils

import android.view.View

/** Takes back any translation, scale and rotation, so the view draws where its layout puts it. */
fun View.resetTransform() {
    translationX = 0f
    translationY = 0f
    scaleX = 1f
    scaleY = 1f
    rotation = 0f
}

/** Sets the view's layout width in pixels; a view without layout params is left as it is. */
fun View.setWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}

/** Sets the view's layout height in pixels (ViewSize.setHeight). */
fun View.setHeight(height: Int) = views.ViewSize.setHeight(this, height)
