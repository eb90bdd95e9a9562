/*
 * Draws an iconless circular badge at the theme's vms size, with a background fill and a 4 dp
 * border. Only the border color's alpha is animated. While pulsing is true, the alpha loops from 1
 * to 0.5 and back, 400 ms each way. Otherwise it eases to 0.5 when dimmed and to 1 when not. The
 * alpha logic is the same as in VmsDanger, applied to the border instead of an icon.
 */
package app.vms

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

@Composable
fun VmsInactive(modifier: Modifier, dimmed: Boolean, pulsing: Boolean) {
    val infiniteTransition = rememberInfiniteTransition("")
    // The pulsing branch wins over dimmed, so a dimmed badge that is pulsing still reaches full
    // alpha at the top of each cycle.
    val alpha: State<Float> =
        if (pulsing) {
            infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0.5f,
                animationSpec = infiniteRepeatable(
                    animation = tween(400),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "pulsing animation for lane arrows"
            )
        } else {
            animateFloatAsState(
                targetValue = if (dimmed) 0.5f else 1f,
                label = "dimming animation for item views"
            )
        }

    // The background fill is not faded. A dimmed badge keeps its solid fill, and only its outline
    // drops to half alpha.
    Box(
        modifier = modifier
            .size(FMXTheme.dimensions.vms.size)
            .clip(CircleShape)
            .background(FMXTheme.colors.permissions.abstracts.low)
            .border(
                4.dp,
                FMXTheme.colors.vms.border.copy(alpha = alpha.value),
                CircleShape
            )
    )
}
