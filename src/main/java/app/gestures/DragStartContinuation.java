/*
 * Resume frame for DragGestureNode.processDragStart: besides the node, result and label it has
 * slots for a move event and a Start interaction, so both can be held in the frame while the
 * routine is suspended.
 */
package app.gestures;

import androidx.compose.foundation.interaction.DragInteraction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.composables.core.androidx.compose.foundation.gestures.DragGestureNode",
        f = "Draggable.kt",
        l = {546, 549},
        m = "processDragStart",
        v = 1
)
public final class DragStartContinuation extends ContinuationImpl {

    public final DragGestureNode node;
    public Object result;
    public int label;
    public DragPhase.DragMove event;
    public DragInteraction.Start interaction;

    public DragStartContinuation(DragGestureNode node, ContinuationImpl completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The event argument is null here, so on re-entry the move event can come only from this
        // frame's event field.
        return DragGestureNode.processDragStart(node, null, this);
    }
}
