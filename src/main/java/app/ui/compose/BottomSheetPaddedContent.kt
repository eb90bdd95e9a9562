/*
 * Reads the sheet's offset and height, turns them into a fraction capped at one half, animates it,
 * and passes the animated value with the color to OveriumText, which wraps the padded content.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sheet.SheetStateHolder

class BottomSheetPaddedContent(
    val sheetState: SheetStateHolder,
    val color: Color,
    val content: @Composable (PaddingValues) -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val layoutState = sheetState.layoutState
        // Offset relative to the sheet height, capped at one half.
        val factor =
            if (layoutState.height.value > 0) (layoutState.offset.intValue / layoutState.height.value).coerceAtMost(
                maximumValue = 0.5f
            ) else 0.0f
        // For example, an offset of 300 over a height of 1000 gives 0.3, and 800 gives 0.8, capped
        // to 0.5. A height of 0 gives 0 without dividing.
        val animatedFactor = animateFloatAsState(targetValue = factor)
        OveriumText(Modifier, color, animatedFactor.value) {
            PaddedContent2(paddingValues, content)()
        }
    }
}
