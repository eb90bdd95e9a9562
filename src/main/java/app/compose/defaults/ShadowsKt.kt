/*
 * Paints a full-width strip of the given height whose vertical gradient fades from black at the
 * given alpha (0.1 by default) at the top to transparent at the bottom, giving a soft shadow.
 */
package app.compose.defaults

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun BottomShadow(alpha: Float = 0.1f, height: Dp) {
    val modifier = Modifier
        .fillMaxWidth()
        .height(height)
    val colors = listOf(Color.Black.copy(alpha = alpha), Color.Transparent)

    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                colors = colors
            )
        )
    )
}
