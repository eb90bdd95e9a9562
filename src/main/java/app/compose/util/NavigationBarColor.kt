package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Gives the activity's navigation bar [color] while this is in the composition.
 */
@Composable
fun navigationBarColor(color: Color) {
    val context = LocalContext.current
    DisposableEffect(context, color, NavigationBarColorEffect(context, color))
}
