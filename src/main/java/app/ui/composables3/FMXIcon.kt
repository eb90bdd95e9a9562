/*
 * Wraps the Material 3 Icon, passing every parameter through unchanged.
 */
package app.ui.composables3

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** The design system's icon: [painter] drawn in [tint]. */
@Composable
fun FMXIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // Tint defaults to the caller's LocalContentColor, so the icon follows the surrounding content
    // colour unless a tint is passed.
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
