/*
 * Resume frame for DragGestureNode.processDragStop: it keeps the node, the latest result, a label
 * and an up event, and it re-enters that routine when resumed.
 */
package app.gestures;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.composables.core.androidx.compose.foundation.gestures.DragGestureNode",
        f = "Draggable.kt",
        l = {556},
        m = "processDragStop",
        v = 1
)
public final class DragStopContinuation extends ContinuationImpl {

    public final DragGestureNode node;
    public Object result;
    public int label;
    public DragPhase.DragUp event;

    public DragStopContinuation(DragGestureNode node, ContinuationImpl completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The event argument is null, so the up event is available on re-entry only through this
        // frame's event field.
        return DragGestureNode.processDragStop(node, null, this);
    }
}
