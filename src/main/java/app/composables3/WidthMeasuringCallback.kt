/*
 * Each time it is invoked with layout coordinates, stores the node's root y offset, truncated to
 * an integer, plus its height. For example, y 40.7 and height 100 store 140.
 */
package app.composables3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class WidthMeasuringCallback(
    val widthState: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Bottom edge of the node in root coordinates
        widthState.value = coordinates.positionInRoot().y.toInt() + coordinates.size.height
    }
}
