package elbenia

import android.app.Activity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.work.impl.model.d0
import app.dash.InAppPurchaseUtil
import app.gestures.DragGestureNode
import app.gestures.DragPhase
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Kind 0 starts the in-app purchase for a [ElbeNiaViewModel];
 * any other kind handles the start of a drag on a [DragGestureNode].
 */
class ElbeNiaInvoker(val target: Any, val kind: Int): Function2<Any?, Any?, Unit> {
    /**
     * Kind 0 expects an Activity and a SKU string; any other kind expects a PointerInputChange and
     * an Offset.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when(kind){
            0 ->{
                (target as ElbeNiaViewModel).run {
                    InAppPurchaseUtil.instance.startPurchaseBySku(p1 as Activity, p2 as String, d0(this, 2))
                }
            }
            else ->{
                (target as DragGestureNode).run {
                    p1 as PointerInputChange
                    p2 as Offset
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
    }
}
