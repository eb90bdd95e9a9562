/*
 * Passes layout coordinates on to an optional callback, doing nothing when it is null.
 */
package app.pricing

import androidx.compose.ui.layout.LayoutCoordinates

class CoordinatesForwarder(
    private val callback: ((LayoutCoordinates) -> Unit)?
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        this.callback?.invoke(coordinates)
    }
}
