package app.compose.util

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

/** Puts the status bar back to the colour the activity's theme gives it. */
internal class StatusBarColorReset(val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        val activity = activity ?: return
        activity.window.statusBarColor = activity.themeColor(android.R.attr.statusBarColor)
    }
}

/** Puts the navigation bar back to the colour the activity's theme gives it. */
internal class NavigationBarColorReset(val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        val activity = activity ?: return
        activity.window.navigationBarColor = activity.themeColor(android.R.attr.navigationBarColor)
    }
}

private fun Activity.themeColor(attr: Int): Int {
    val attributes = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
        return attributes.getColor(0, 0)
    } finally {
        attributes.recycle()
    }
}
