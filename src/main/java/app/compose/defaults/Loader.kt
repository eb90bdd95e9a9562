/*
 * Shows a circular progress indicator centred in a box that fills its space, and rotates it by a
 * remembered angle. A one-time effect can advance that angle through LoaderSpinnerContinuation.
 */
package app.compose.defaults

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

@Composable
fun FMXLoader(
    modifier: Modifier = Modifier,
    startProgress: Float = 5f,
    animate: Boolean = true,
    size: Dp = FMXTheme.dimensions.sizes.loader,
    strokeWidth: Dp = 4.dp,
    color: Color = FMXTheme.colors.brand.primary.base
) {
    // Rotation in degrees; it survives recomposition and starts at 0.
    val progressState = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, so this runs once when the loader enters composition, and later changes to
    // animate or startProgress do not restart it; with the defaults the angle goes from 0 to 5
    // after 16 ms.
    LaunchedEffect(Unit) { LoaderSpinnerContinuation.run(animate, startProgress, progressState) }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Reading floatValue inside rotate recomposes the indicator when the angle changes.
        CircularProgressIndicator(
            modifier = Modifier
                .rotate(progressState.floatValue)
                .size(size),
            color = color,
            strokeWidth = strokeWidth,
        )
    }
}
