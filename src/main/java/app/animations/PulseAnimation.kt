/*
 * Pulses the alpha passed to a column's content for a limited time, then holds it at full opacity.
 * While the local flag is set, an infinite transition swings alpha between the ends of range. A
 * launched effect clears the flag after pulseDurationMillis. Passing a new enabled value starts
 * this cycle again.
 */
package app.animations

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.time.Duration

import kotlinx.coroutines.delay

@Composable
fun PulseAnimation(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    range: ClosedFloatingPointRange<Float>,
    duration: Duration,
    pulseDurationMillis: Long,
    content: @Composable ColumnScope.(alpha: Float, visible: Boolean) -> Unit,
) {
    // Keyed on enabled, so a new argument value resets this local flag, which the effect below may
    // later clear.
    var enabledState by remember(enabled) {
        mutableStateOf(enabled)
    }
    // Restarts whenever the flag changes; when the flag is false the body only reassigns false, so
    // no further restart follows.
    LaunchedEffect(enabledState) {
        if (enabledState) {
            delay(pulseDurationMillis)
        }
        enabledState = false
    }
    val infiniteTransition = rememberInfiniteTransition("")
    // Each tween takes duration/2 and Reverse plays it back, so for a 1s duration alpha falls from
    // the top of range to the bottom in 500ms and rises again in 500ms.
    val alpha by if (enabledState) {
        infiniteTransition.animateFloat(
            initialValue = range.endInclusive,
            targetValue = range.start,
            animationSpec = infiniteRepeatable(
                animation = tween(duration.inWholeMilliseconds.toInt() / 2),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pulsing animation for lane arrows",
        )
    } else {
        // This state is created fresh when the pulse stops, so it starts already at its 1f target
        // and alpha jumps straight to full opacity.
        animateFloatAsState(
            targetValue = 1f,
            label = "",
        )
    }
    // The second content argument is the pulsing flag, so content can tell whether alpha is still
    // animating.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            content(alpha, enabledState)
        },
    )
}
