package app.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The start of a drag on a [DragGestureNode]: takes the first change that can drag and the
 * touch-slop offset. (This was a branch of elbenia.ElbeNiaInvoker, an R8 merge.)
 */
class DragStartHandler(private val node: DragGestureNode) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Offset) {
        node.run {
            // Changes that cannot drag are ignored: no start and no move is sent.
            if (canDrag(p1)) {
                if (!started) {
                    if (channel == null) {
                        // Unlimited capacity means trySend only fails once the channel is
                        // closed.
                        channel = Channel(Channel.UNLIMITED)
                    }
                    // Set before launching, so onDragStart runs once per drag, not once
                    // per move event.
                    started = true
                    coroutineScope.launch { onDragStart(this) }
                }
                val change = p1.position
                // Scale the initial delta by the sign of each position axis
                val offset = Offset(p2.x * sign(change.x), p2.y * sign(change.y))
                channel?.trySend(DragPhase.DragMove(change - offset))
            }
        }
    }
}
