/*
 * A three-argument composable callback that captures an enabled flag, labels, role, and click,
 * long-click and double-click actions. It applies them to the Modifier received at call time
 * through ClickableKt.d, along with the Composer and the integer flags.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class k0_2 implements Function3 {
   public final boolean a;
   public final String b;
   public final Role c;
   public final String d;
   public final Function0 e;
   public final Function0 f;
   public final Function0 g;

   /**
    * onClickLabel is the last constructor parameter but is stored in d and passed fourth, between
    * role and onClick.
    */
   public k0_2(boolean enabled, String label, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String onClickLabel) {
      this.a = enabled;
      this.b = label;
      this.c = role;
      this.d = onClickLabel;
      this.e = onClick;
      this.f = onLongClick;
      this.g = onDoubleClick;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Modifier modifier = (Modifier)first;
      Composer composer = (Composer)second;
      int intValue = (Integer)third;
      return ClickableKt.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, modifier, composer, intValue);
   }
}
