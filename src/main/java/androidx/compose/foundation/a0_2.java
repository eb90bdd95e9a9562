/*
 * A single-argument function object that chooses one of two forwarding calls by the kind given at
 * construction. Each call passes both stored objects plus the call argument. Kind 0 goes to
 * BorderModifierNode.a and any other kind goes to SelectionManager_androidKt.k.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a0_2 implements Function1 {
   /**
    * Kind selector; it is final, so each instance takes the same branch on every call.
    */
   public final int a;
   public final Object b;
   public final Object c;

   public a0_2(int kind, Object first, Object second) {
      this.a = kind;
      this.b = first;
      this.c = second;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.a) {
      case 0:
         // The stored objects are cast only when invoked, so a constructor argument of the wrong
         // type fails here with ClassCastException, not at construction.
         return BorderModifierNode.a((Path)this.b, (Brush)this.c, (ContentDrawScope)arg);
      default:
         return SelectionManager_androidKt.k((Function0)this.b, (Function0)this.c, (TextContextMenuSession)arg);
      }
   }
}
