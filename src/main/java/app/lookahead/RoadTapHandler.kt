package app.lookahead

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A pointer input handler that responds to tap gestures on the traffic bar road.
 *
 * It registers a tap listener via [detectTapGestures] that receives [expanded] and [counter].
 *
 * @property expanded State controlling whether the traffic bar is expanded.
 * @property counter State counter updated for tap interactions.
 */
internal class RoadTapHandler(
    private val expanded: MutableState<Boolean>,
    private val counter: MutableIntState,
) : PointerInputEventHandler {
    /**
     * Handles pointer input events by detecting taps in this pointer input scope.
     */
    override suspend fun PointerInputScope.invoke() {
        // This suspends and keeps handling taps until the pointer input scope is cancelled. The
        // tap logic lives in TapCounterCallback, which receives the same two state holders.
        detectTapGestures(
            onTap = TapCounterCallback(expanded, counter),
        )
    }
}
