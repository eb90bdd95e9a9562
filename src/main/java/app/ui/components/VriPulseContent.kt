/*
 * Draws a round traffic-light badge with the lane's arrow image in the middle. Around it, a
 * coloured arc shows the remaining seconds out of 100 and animates between values. The arc's
 * colour comes from the light state, and its alpha comes from pulsing or guidance mode.
 */
package app.ui.components

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import navigation.guidance.LaneItem
import theme3.FMXTheme

@Composable
public fun ColumnScope.VriPulseContent(
    isInGuidanceMode: Boolean,
    vriState: LaneItem,
    modifier: Modifier,
    accentRing: Boolean,
    pulseAlpha: Float,
    isPulsing: Boolean,
) {
    // Pulsing overrides guidance mode; when neither applies, the arc is drawn at half alpha.
    val effectiveAlpha = when {
        isPulsing -> pulseAlpha
        isInGuidanceMode -> 1f
        else -> 0.5f
    }
    // Track previous state for countdown logic
    val previousSeconds = remember { mutableStateOf(vriState.remainingSeconds()) }

    // Graphical countdown logic
    val graphicalSeconds = remember(vriState.remainingSeconds()) {
        // This block runs again only when remainingSeconds changes, because that value keys the
        // remember.
        val previousValue = previousSeconds.value
        val currentValue = vriState.remainingSeconds()
        when (vriState.color) {
            LaneItem.LightColor.RED -> {
                // While the light is red, a new value that stays the same or rises after a
                // previous value of 1 to 99 is ignored, so the ring only counts down. Previous 12
                // and new 15 keep 12, while new 11 shows 11. previousSeconds is left unchanged in
                // that case.
                if (previousValue in 1..99 && currentValue >= previousValue) {
                    // Keep showing the previous countdown value
                    mutableIntStateOf(previousSeconds.value)
                } else {
                    previousSeconds.value = vriState.remainingSeconds()
                    mutableIntStateOf(vriState.remainingSeconds())
                }
            }

            // For every other colour, the new value is shown and stored as the next baseline.
            LaneItem.LightColor.OFF,
            LaneItem.LightColor.GREEN,
            LaneItem.LightColor.ORANGE,
            LaneItem.LightColor.ORANGE_BLINKING -> {
                previousSeconds.value = vriState.remainingSeconds()
                mutableIntStateOf(vriState.remainingSeconds())
            }
        }
    }

    // Set color based on the light state
    val color = colorResource(
        id = when (vriState.color) {
            LaneItem.LightColor.OFF -> rge.tech.usuarios.R.color.fm_white_alpha_40
            LaneItem.LightColor.RED -> rge.tech.usuarios.R.color.vri_red
            LaneItem.LightColor.GREEN -> rge.tech.usuarios.R.color.vri_green
            LaneItem.LightColor.ORANGE -> rge.tech.usuarios.R.color.vri_orange
            LaneItem.LightColor.ORANGE_BLINKING -> rge.tech.usuarios.R.color.vri_orange
        }
    )
        .copy(alpha = effectiveAlpha)

    // Progress is seconds divided by 100, so 30 seconds gives 0.3, which is a 108° sweep. Changes
    // ease in and out over the default tween length.
    val progressState = animateFloatAsState(
        graphicalSeconds.intValue / 100f,
        tween(easing = EaseInOut),
        label = "animate vri progress"
    )

    Box(
        modifier = modifier
            .size(FMXTheme.dimensions.d().a())
            .clip(CircleShape)
            .background(FMXTheme.colors.permissions.abstracts.low)
            .drawWithContent {
                this@drawWithContent.drawContent()

                // The arc is drawn after the content so it sits on top. Starting at 270° puts its
                // start at 12 o'clock, and it sweeps clockwise. The stroke is thinner when
                // accentRing is set.
                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 360f * (progressState.value),
                    useCenter = false,
                    style = Stroke(width = (if (accentRing) 5.dp else 8.dp).toPx()),
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // No image is drawn when the orientation has no resource. The image alpha depends only on
        // guidance mode, not on pulsing.
        vriState.orientation.imageRes()?.let { resImage ->
            Image(
                painter = painterResource(id = resImage),
                contentDescription = null,
                modifier = Modifier
                    .size(FMXTheme.dimensions.d().c())
                    .align(Alignment.Center),
                alignment = Alignment.Center,
                contentScale = ContentScale.Inside,
                alpha = if (isInGuidanceMode) 1f else 0.5f,
            )
        }
    }
}
