package systemui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.util.statusBarColor

/** Gives the status bar the scrim's [color] while this is in the composition, so it darkens with the content. */
@Composable
fun SystemBarScrim(color: Color) {
    statusBarColor(color)
}
