/*
 * Shows a round play button whose ring fills over three seconds while enabled. The Animatable is
 * remembered here, moved by PlayAnimationCoroutine in an effect keyed on enabled, and read by
 * PlayProgressCanvas while drawing.
 */
package hazards

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme3.AppTheme
import rge.tech.usuarios.R

@Composable
fun SoundPlayButton(
    size: Dp = AppTheme.dimensions.icon.size,
    enabled: Boolean
) {
    val progress = remember { Animatable(0f) }
    // A change to enabled cancels the running effect and starts a new one. Turning it off
    // mid-animation snaps back to 0, and turning it on again restarts from 0.
    LaunchedEffect(enabled) { PlayAnimationCoroutine(progress, enabled) }

    val baseColor =
        AppTheme.colors.button.background.primary



    // RoundedCornerShape(100) rounds the corners by 100 percent, so the background is a circle.
    Box(
        modifier = Modifier
            .size(size)
            .background(baseColor, RoundedCornerShape(100)),
        contentAlignment = Alignment.Center
    ) {

        // The draw lambda is remembered per color, state and Animatable, so recompositions reuse
        // the same instance.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = remember(baseColor, enabled, progress) { PlayProgressCanvas(enabled, baseColor, progress) }
        )

        Image(
            painter = painterResource(R.drawable.ic_play_settings),
            contentDescription = "Play icon",
            modifier = Modifier
                .size(14.dp)
                .padding(start = 3.dp)
        )


    }


}
