/*
 * Paints a shimmer behind the modified element: an endless transition slides a diagonal gradient
 * in two shades of the given color across the given shape.
 */
package animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode

class ShimmerBackgroundModifier(private val color: Color, private val shape: Shape) {
    fun apply(modifier: Modifier): Modifier {
        return modifier.composed {
            val transition = rememberInfiniteTransition()
            // The value runs linearly from 0 to 400 in 1500 ms and then jumps back to 0 because of
            // Restart, so the band moves about 0.27 px per millisecond.
            val offset = transition.animateFloat(
                initialValue = 0f,
                targetValue = 400f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1500, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
            // Both stops use the same color and differ only in alpha, 0.9 against 0.4.
            val colors = listOf(color.copy(alpha = 0.9f), color.copy(alpha = 0.4f))
            // The gradient spans 100 px on each axis, starting at (offset, offset), so at an
            // offset of 200 the stops lie at (200, 200) and (300, 300). Mirror repeats it back and
            // forth beyond that span, which fills the whole shape with alternating bands.
            then(
                background(
                    brush = Brush.linearGradient(
                        colors = colors,
                        start = Offset(offset.value, offset.value),
                        end = Offset(offset.value + 100, offset.value + 100),
                        tileMode = TileMode.Mirror
                    ),
                    shape = shape
                )
            )
        }
    }
}
