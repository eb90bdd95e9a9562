package app.progress

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.view.View

/**
 * Screen, layout direction and window checks made on a context.
 */
object ContextUtils {

    /** Smallest width of 600 dp or more, the tablet layouts' threshold. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isPhone(context: Context): Boolean = !isTablet(context)

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * A multi-window activity in a freeform window (desktop-like, resizable) rather than in split
     * screen; a freeform window leaves room for the overlay and the app's own views.
     */
    @JvmStatic
    fun isFreeformWindow(activity: Activity): Boolean {
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        val screen = activity.windowManager.maximumWindowMetrics.bounds
        return activity.isInMultiWindowMode &&
            bounds.width() < screen.width() && bounds.height() < screen.height()
    }

    /** Whether this process is the one the user sees now. */
    @JvmStatic
    fun isInForeground(context: Context): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
