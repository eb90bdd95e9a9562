/*
 * A single-argument callback that branches on kind. Kind 0 forwards an interaction source, a
 * press-cancel value and the call's Throwable to AbstractClickableNode.c. Any other kind stores a
 * float into a MutableFloatState and notifies an optional listener.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
   public final int a;
   public final Object b;
   public final Object c;

   public b(int kind, Object first, Object second) {
      this.a = kind;
      this.b = first;
      this.c = second;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.a) {
      case 0:
         return AbstractClickableNode.c((MutableInteractionSource)this.b, (PressInteraction.Cancel)this.c, (Throwable)arg);
      default:
         Function1 listener = (Function1)this.b;
         MutableFloatState state = (MutableFloatState)this.c;
         // The state is written first and the listener receives the value read back from it. A
         // null Float argument throws on unboxing before anything is stored.
         state.setFloatValue((Float)arg);
         // A null listener is allowed; the state is still updated.
         if (listener != null) {
            listener.invoke(state.getFloatValue());
         }

         return Unit.INSTANCE;
      }
   }
}
