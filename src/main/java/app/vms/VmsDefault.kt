/*
 * Draws a circular badge with a filled background, a 4 dp border and a centered icon. The border
 * and the icon share one alpha. PulseAnimation receives enabled, a 0.5..1 range, an 800 ms
 * duration and a 10 s pulse duration, and calls the content lambda with an alpha and an isPulsing
 * flag. While pulsing, that alpha is used directly. Otherwise the alpha eases to 0.5 when dimmed
 * or to 1 when not. Each change of isPulsing is reported to the caller through onPulseStart or
 * onPulseFinished.
 */
package app.vms

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animations.PulseAnimation
import theme3.FMXTheme
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Composable
fun VmsDefault(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    dimmed: Boolean,
    onPulseFinished: () -> Unit,
    onPulseStart: () -> Unit,
    enabled: Boolean
) {
    PulseAnimation(
        enabled = enabled,
        range = 0.5f..1f,
        duration = 800.milliseconds,
        pulseDurationMillis = 10.seconds.inWholeMilliseconds
    ) { alpha, isPulsing ->
        val pulseAlpha =
            if (!isPulsing) animateFloatAsState(
                targetValue = if (dimmed) 0.5f else 1f,
                label = "dimming animation for item views"
            ).value else alpha

        // Keyed on isPulsing, so the effect restarts only when the flag flips. It also runs on
        // first composition, so onPulseFinished fires once at the start if the badge begins
        // without pulsing.
        LaunchedEffect(key1 = isPulsing) {
            if (isPulsing) {
                onPulseStart()
            } else {
                onPulseFinished()
            }
        }

        // Only the border color takes pulseAlpha, and the background fill keeps its own color.
        // Clipping to CircleShape keeps the fill inside the round border.
        Box(
            modifier = modifier
                .size(FMXTheme.dimensions.vms.size)
                .clip(CircleShape)
                .background(FMXTheme.colors.permissions.abstracts.low)
                .border(4.dp, FMXTheme.colors.vms.border.copy(alpha = pulseAlpha), CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Centered with its own align modifier, which overrides the Box's TopStart content
            // alignment. It is sized to iconSize, which lets it sit inside the larger badge.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(FMXTheme.dimensions.vms.iconSize)
                    .align(Alignment.Center),
                alignment = Alignment.Center,
                contentScale = ContentScale.Inside,
                alpha = pulseAlpha
            )
        }

    }
}
