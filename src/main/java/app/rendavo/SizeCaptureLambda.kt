/*
 * Copies the measured size of a layout node into a Compose state each time it is called.
 */
package app.rendavo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeCaptureLambda(val sizeState: MutableState<IntSize>) : (LayoutCoordinates) -> Unit
{
    override fun invoke(p1: LayoutCoordinates)
    {
        sizeState.value = p1.size
    }
}
