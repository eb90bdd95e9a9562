package systemui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.findActivity

/**
 * Gives the status bar the scrim's [color] while this is in the composition, so the bar darkens
 * with the content below the sheet; the previous colour comes back when it leaves.
 */
@Composable
fun SystemBarScrim(color: Color) {
    val activity = LocalContext.current.findActivity() ?: return
    DisposableEffect(activity, color) {
        val window = activity.window
        val previous = window.statusBarColor
        window.statusBarColor = color.toArgb()
        onDispose { window.statusBarColor = previous }
    }
}
