/*
 * A placement callback that captures a start offset, a scroll delta and a Placeable. It forwards
 * them, with the PlacementScope it receives, to ScrollNode.c.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class r1_2 implements Function1 {
   public final Placeable a;
   public final int b;
   public final int c;

   /**
    * The Placeable is the last constructor argument but is passed second to ScrollNode.c.
    */
   public r1_2(int startOffset, int scrollDelta, Placeable placeable) {
      this.a = placeable;
      this.b = startOffset;
      this.c = scrollDelta;
   }

   @Override
   public final Object invoke(Object arg) {
      int scrollDelta = this.c;
      Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
      return ScrollNode.c(this.b, this.a, scrollDelta, scope);
   }
}
