/*
 * Resume frame for AnchoredDraggableState2.anchoredDrag: it keeps the state, the latest resume
 * result and a label, and feeds itself back into anchoredDrag when resumed.
 */
package app.gestures;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.composables.core.androidx.compose.foundation.gestures.UnstyledAnchoredDraggableState",
   f = "AnchoredDraggable.kt",
   l = {889},
   m = "anchoredDrag",
   v = 1
)
public final class AnchoredDragContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AnchoredDraggableState2<Object> state;

   public AnchoredDragContinuation(AnchoredDraggableState2 state, ContinuationImpl completion) {
      super(completion);
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its low bits, then re-enters anchoredDrag with
      // this frame as its only non-null argument.
      this.label |= Integer.MIN_VALUE;
      return this.state.anchoredDrag(null, null, null, this);
   }
}
