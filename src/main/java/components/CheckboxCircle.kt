/*
 * Draws a tappable round check mark whose fill and icon follow selected, with the icon colour
 * picked from how light circleColor is.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp

/**
 * A round check mark: filled in [circleColor] with the [activeIcon] on it while [selected], else
 * [inactiveColor] inside a [circleColor] ring. A tap goes to [onClick].
 */
@Composable
fun CheckboxCircle(
    modifier: Modifier,
    onClick: () -> Unit,
    activeIcon: @Composable () -> Unit,
    selected: Boolean,
    inactiveColor: Color,
    circleColor: Color,
) {
    // Clipping before clickable keeps the press ripple inside the circle. The 2 dp ring in
    // circleColor is drawn in both states, so when the mark is selected it blends into the fill of
    // the same colour.
    Box(
        modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .background(if (selected) circleColor else inactiveColor, CircleShape)
            .border(2.dp, circleColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            // Luminance above 0.5 counts as a light fill and gets a black icon. For example, white
            // (luminance 1) gives black, while a dark blue gives white.
            val iconColor = if (circleColor.luminance() > 0.5f) Color.Black else Color.White
            // An icon that reads LocalContentColor, as Material3's Icon does by default, takes
            // iconColor without needing a colour argument.
            CompositionLocalProvider(LocalContentColor provides iconColor) { activeIcon() }
        }
    }
}
