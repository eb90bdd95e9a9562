package app.lookahead

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize

/**
 * Layout callback that records the position and size of a composable.
 *
 * While [pinned] is false, this updates the provided state holders with the latest window offset
 * ([offsetState]) and pixel size ([sizeState]).
 *
 * When [pinned] is true, updates are skipped, so the last recorded position/size stays.
 *
 * @property pinned Whether position tracking is disabled so state updates are ignored.
 * @property offsetState Mutable state holding the window-space offset of the tracked composable.
 * @property sizeState Mutable state holding the pixel size of the tracked composable.
 */
internal class PositionTracker(
    private val pinned: Boolean,
    private val offsetState: MutableState<Offset>,
    private val sizeState: MutableState<IntSize>,
) : (LayoutCoordinates) -> Unit {
    /**
     * Invoked with the layout [coordinates] of the tracked composable.
     *
     * When [pinned] is false, this updates:
     * - [offsetState] with the composable's top-left position in window coordinates.
     * - [sizeState] with the composable's current size in pixels.
     */
    override fun invoke(
        coordinates: LayoutCoordinates,
    ) {
        // pinned is fixed at construction, so a pinned tracker never writes, and both states keep
        // whatever values they held before.
        if (!pinned) {
            // Offset and size are both in window pixels, so together they give the tracked bounds
            // in one coordinate space.
            offsetState.value = coordinates.positionInWindow()
            sizeState.value = coordinates.size
        }
    }
}
