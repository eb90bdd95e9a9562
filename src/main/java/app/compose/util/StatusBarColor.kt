package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Gives the activity's status bar [color] while this is in the composition.
 */
@Composable
fun statusBarColor(color: Color) {
    val context = LocalContext.current
    DisposableEffect(context, color, StatusBarColorEffect(context, color))
}
