/*
 * A no-argument function object whose kind picks a forward for its single target: a scroll node to
 * ScrollNode.d, a deep link to NavDeepLink.i, or, for any other kind, a CitsAlraRex to its
 * computeLazyValue.
 */
package androidx.compose.foundation;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.models.data.cits.CitsAlraRex;

public final class s1_2 implements Function0 {
   public final int a;
   public final Object b;

   public s1_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ScrollNode.d((ScrollNode)this.b);
      case 1:
         return NavDeepLink.i((NavDeepLink)this.b);
      default:
         return CitsAlraRex.computeLazyValue((CitsAlraRex)this.b);
      }
   }
}
