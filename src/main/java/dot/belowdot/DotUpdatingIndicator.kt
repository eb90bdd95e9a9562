/*
 * Draws the DOT update bar as a Material 3 linear indicator inside a Box that clips it to 8dp
 * rounded corners. The indicator itself has square caps, no gap and no stop dot, so the clip alone
 * rounds its ends.
 */
@file:JvmName("DotUpdatingIndicatorKt")

package dot.belowdot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import theme2.LocalThemeColors

/**
 * The DOT's firmware update bar: 80% wide and 8dp high with rounded corners, drawn in the
 * finished colour once [progress] reaches 1. [color] is the track; by default the theme's.
 */
@Composable
fun DotUpdatingIndicator(
    modifier: Modifier = Modifier,
    color: Color = LocalThemeColors.current.trackColors.indicatorTrack.base,
    progress: Float,
) {
    val colors = LocalThemeColors.current
    Box(modifier.clip(RoundedCornerShape(8.dp))) {
        // The lambda is remembered per progress value, so the indicator gets a new one only when
        // progress changes.
        val progressProvider = remember(progress) { { progress } }
        // The colour switches at exactly 1: progress 0.99 draws the ongoing colour, while 1.0 or
        // more draws the finished fill.
        LinearProgressIndicator(
            progress = progressProvider,
            modifier = Modifier.fillMaxWidth(0.8f).height(8.dp),
            color = if (progress >= 1f) colors.progressColors.finished.fill else colors.progressColors.ongoing.base,
            trackColor = color,
            strokeCap = StrokeCap.Square,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
    }
}
