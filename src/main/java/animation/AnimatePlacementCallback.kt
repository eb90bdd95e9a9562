/*
 * A layout callback that copies a node's position in its parent, rounded to whole pixels, into
 * shared state, keeping only the axis the orientation names.
 */
package animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round

class AnimatePlacementCallback(private val orientation: Orientation?, private val originOffset: MutableState<IntOffset>) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        var coordinateOffset = coordinates.positionInParent().round()
        // Horizontal zeroes y and Vertical zeroes x, while null keeps both; for example, a
        // position of (12.6, 30.2) rounds to (13, 30), and Horizontal stores (13, 0).
        originOffset.value = when (orientation) {
            Orientation.Horizontal -> IntOffset(coordinateOffset.x, 0)
            Orientation.Vertical -> IntOffset(0, coordinateOffset.y)
            null -> coordinateOffset
        }
    }
}
