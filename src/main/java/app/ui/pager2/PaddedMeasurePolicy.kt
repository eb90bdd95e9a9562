/*
 * Measures a single child as if its parent were wider by the given padding on each side. It then
 * reports the child's own size and places the child at the leading edge.
 */
package app.ui.pager2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class PaddedMeasurePolicy(val horizontalPaddingDp: Float) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {
    /**
     * Converts the dp padding with the scope's density, so 16f at density 2 gives 32 px and a 300
     * px max width becomes 364. Only maxWidth widens; minimums and heights pass through unchanged.
     */
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Padding in pixels
        val horizontalPaddingPx = with(scope) { horizontalPaddingDp.dp.roundToPx() }

        // Measure child with modified constraints
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = constraints.maxWidth + horizontalPaddingPx * 2, // Simulate wider parent
            )
        )

        // Final width
        return scope.layout(placeable.width, placeable.height) {
            // The child keeps its leading position, with no offset added for the padding;
            // placeRelative mirrors that origin in right-to-left layouts.
            placeable.placeRelative(0, 0)
        }
    }
}
