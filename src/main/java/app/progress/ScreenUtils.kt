/*
 * Reads the screen size from the window manager and judges whether the display is tall by its
 * aspect ratio.
 */
package app.progress

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/**
 * Utility methods to obtain information about a device
 * (e.g. screen height)
 */

object ScreenUtils {

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // From API 30 on, only width and height are set, from the current window bounds; the other
        // DisplayMetrics fields keep their constructor values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayMetrics.widthPixels = windowManager.currentWindowMetrics.bounds.width()
            displayMetrics.heightPixels = windowManager.currentWindowMetrics.bounds.height()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        return displayMetrics
    }

    fun getScreenHeight(context: Context) = getDisplayMetrics(context).heightPixels

    @Suppress("DEPRECATION")
    fun isTallScreen(activity: FragmentActivity?): Boolean {
        activity?.let {
            val display = Point()
            // getRealSize counts the full display, and the ratio divides the longer side by the
            // shorter, so orientation does not matter: 1080x2400 gives 2.22 and counts as tall,
            // while 1080x2340 gives about 2.17 and does not.
            activity.windowManager.defaultDisplay.getRealSize(display)
            val width: Int = display.x
            val height: Int = display.y

            val ratio: Float = if (width > height)
                width.toFloat() / height.toFloat()
            else
                height.toFloat() / width.toFloat()

            return ratio >= 2.2f
        }
        // A null activity counts as not tall.
        return false
    }
}
