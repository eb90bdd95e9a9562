/*
 * Draws the standard Material 3 slider track for the given slider state, with a fixed 8 dp height
 * and the caller's colors and modifier.
 */
package app.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
class SliderTrackContent(
    private val modifier: Modifier,
    private val colors: SliderColors
) : Function3<SliderState, Composer, Int, Unit> {
    override fun invoke(p1: SliderState, p2: Composer, p3: Int) {
        // With a zero gap the track runs under the thumb without a cut, and a null stop indicator
        // draws no end dot.
        SliderDefaults.Track(
            sliderState = p1,
            modifier = modifier.height(8.dp),
            drawStopIndicator = null,
            thumbTrackGapSize = 0.dp,
            colors = colors
        )
    }
}
