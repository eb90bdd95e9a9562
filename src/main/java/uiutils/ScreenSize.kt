package uiutils

import android.content.Context

object ScreenSize {
    /** The height of the window's display area in pixels. */
    fun height(context: Context): Int = context.resources.displayMetrics.heightPixels
}
