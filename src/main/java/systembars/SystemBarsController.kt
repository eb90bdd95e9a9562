package systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Colours the window's status and navigation bars; light colours get dark icons unless told
 * otherwise.
 */
class SystemBarsController(val window: Window?, private val view: View) {

    fun setStatusBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) {
        val window = window ?: return
        @Suppress("DEPRECATION")
        window.statusBarColor = color.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
    }

    /** Dark status bar icons (for a light background behind the bar) or light ones. */
    fun setDarkStatusBarIcons(darkIcons: Boolean) {
        val window = window ?: return
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
    }

    fun setNavigationBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) {
        val window = window ?: return
        @Suppress("DEPRECATION")
        window.navigationBarColor = color.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = darkIcons
    }
}

@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val view = LocalView.current
    return remember(view) { SystemBarsController(view.context.findWindow(), view) }
}

/** Gives the status bar [color] for as long as this is composed. */
@Composable
fun SystemBarColor(color: Color) {
    val controller = rememberSystemBarsController()
    SideEffect { controller.setStatusBarColor(color) }
}

private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}
