/*
 * Resume frame for DragGestureNode.processDragCancel: it keeps the node, the latest resume result
 * and a label, and on resume it passes itself back into that static routine.
 */
package app.gestures;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.composables.core.androidx.compose.foundation.gestures.DragGestureNode",
        f = "Draggable.kt",
        l = {564},
        m = "processDragCancel",
        v = 1
)
public final class DragCancelContinuation extends ContinuationImpl {

    public final DragGestureNode node;
    public Object result;
    public int label;

    public DragCancelContinuation(DragGestureNode node, ContinuationImpl completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set and its low bits are kept; processDragCancel then gets only
        // the node and this frame.
        this.label |= Integer.MIN_VALUE;
        return DragGestureNode.processDragCancel(node, this);
    }
}
