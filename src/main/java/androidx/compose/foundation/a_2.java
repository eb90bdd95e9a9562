/*
 * A no-argument function object holding one target and a kind. Kind 0 forwards the target to
 * AbstractClickableNode.a and any other kind forwards it to
 * SafeActivityEmbeddingComponentProvider.L.
 */
package androidx.compose.foundation;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
   public final int a;
   public final Object b;

   public a_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return AbstractClickableNode.a((AbstractClickableNode)this.b);
      default:
         return SafeActivityEmbeddingComponentProvider.L((SafeActivityEmbeddingComponentProvider)this.b);
      }
   }
}
