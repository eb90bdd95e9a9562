/*
 * Resume frame for the static restartable routine in AnchoredDraggableKt2: it holds only the
 * latest resume result and a label, and on resume it re-enters that routine with itself.
 */
package app.gestures;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.composables.core.androidx.compose.foundation.gestures.AnchoredDraggableKt",
        f = "AnchoredDraggable.kt",
        l = {1119},
        m = "restartable",
        v = 1
)
public final class RestartableContinuation<I> extends ContinuationImpl {
    public Object result;
    public int label;

    public RestartableContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the low bits; restartable gets null for both other
        // arguments, so this frame is its only input.
        this.label |= Integer.MIN_VALUE;
        return AnchoredDraggableKt2.restartable(null, null, this);
    }
}
