/*
 * Records a layout node's size and its position relative to its parent into two Compose states, so
 * other code can react when they change.
 */
package app.rendavo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize

class PositionCaptureLambda(val sizeState: MutableState<IntSize>, val positionState: MutableState<Offset>) : (LayoutCoordinates) -> Unit
{
    override fun invoke(p1: LayoutCoordinates)
    {
        coordinate@ run {
            // When the coordinates are detached, both states keep their previous values and
            // neither is updated.
            if (p1.isAttached) {
                sizeState.value = p1.size
                positionState.value = p1.positionInParent()
            }
        }
    }
}
