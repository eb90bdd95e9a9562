/*
 * Draws slider content inside a box scaled by a value held in outer state.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

@OptIn(ExperimentalMaterial3Api::class)
class SliderBoxContent(
    private val modifier: Modifier,
    private val valueState: State<*>,
    private val content: Function2<Composer, Int, Unit>
) : Function3<SliderState, Composer, Int, Unit> {
    /**
     * The slider state argument is unused, so only the outer state controls the scale.
     */
    override fun invoke(p1: SliderState, p2: Composer, p3: Int) {
        // The state must hold a Number; for example, 0.5 halves the box about its center and 1
        // keeps its natural size.
        val widgetRelativeWidth = (valueState.value as Number).toFloat()
        Box(modifier = modifier.scale(scale = widgetRelativeWidth)) {
            content.invoke(p2, 0)
        }
    }
}
