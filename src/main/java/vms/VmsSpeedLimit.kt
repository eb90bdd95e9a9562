/*
 * Draws a circular speed limit sign whose border and number share one alpha value. That alpha
 * comes from an endless pulse between 1 and 0.5 while pulsing. Otherwise it comes from a one-shot
 * animation toward 0.5 when dimmed and toward 1 when not, so pulsing takes precedence over dimmed.
 */
package vms

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifiers.thenIf
import theme3.AppTheme
import theme3.FMXTheme

/**
 * Round speed limit sign. It pulses while [pulsing], otherwise it fades out when [dimmed].
 */
@Composable
fun SpeedLimitContent(
    modifier: Modifier = Modifier,
    speed: Int,
    hideBorder: Boolean,
    dimmed: Boolean,
    pulsing: Boolean,
) {
    val transition = rememberInfiniteTransition(
        "",
    )

    // A full pulse cycle is 800 ms: 400 ms from 1 down to 0.5, then 400 ms back up because of
    // RepeatMode.Reverse.
    val alpha by if (pulsing) {
        transition.animateFloat(
            initialValue = 1f,
            targetValue = 0.5f,
            animationSpec = infiniteRepeatable(
                animation = tween(400),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pulsing animation for lane arrows",
        )
    } else {
        // Uses the default animation spec, so toggling dimmed animates the alpha rather than
        // jumping it.
        animateFloatAsState(
            targetValue =
            if (dimmed) {
                0.5f
            } else {
                1f
            },
            label = "dimming animation for item views",
        )
    }
    // Only the border and the text take the alpha; the background fill stays opaque.
    val borderColor = AppTheme.colors.sign.border.copy(alpha = alpha)
    // Padding comes after clip, background and border, so it insets the number inside the ring
    // without shrinking the circle.
    Box(
        modifier = modifier
            .size(AppTheme.dimensions.sizes.sign)
            .clip(CircleShape)
            .background(
                color = FMXTheme.colors.permissions.abstracts.low,
            )
            .thenIf(!hideBorder) {
                // The border lambda is handed to thenIf with !hideBorder as its condition.
                border(width = 2.dp, color = borderColor, shape = CircleShape)
            }
            .padding(
                AppTheme.dimensions.spacing.small,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxSize plus wrapContentHeight centres the text vertically in the box, and
        // TextAlign.Center centres it horizontally.
        Text(
            text = speed.toString(),
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .wrapContentHeight(),
            color = FMXTheme.colors.textPrimary.copy(alpha = alpha),
            fontSize = if (speed >= 100) {
                // Three-digit speeds such as 120 use the theme's medium size; anything below 100,
                // such as 80, uses a fixed 22 sp.
                AppTheme.dimensions.fontSizes.medium
            } else {
                22.sp
            },
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center,
        )
    }
}
