/*
 * A two-argument composable callback. It binds a modifier, a draw lambda and an integer of change
 * flags, then forwards them to CanvasKt.c together with the Composer and the integer it receives.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f0_2 implements Function2 {
   public final Modifier a;
   public final Function1 b;
   public final int c;

   /**
    * The modifier is the last constructor argument but is passed first to CanvasKt.c.
    */
   public f0_2(int changed, Function1 onDraw, Modifier modifier) {
      this.a = modifier;
      this.b = onDraw;
      this.c = changed;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      int intValue = (Integer)second;
      return CanvasKt.c(this.a, this.b, this.c, composer, intValue);
   }
}
