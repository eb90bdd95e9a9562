/*
 * A stateless single-argument function that casts its argument to Long and forwards it to
 * MagnifierNode$onAttach$1.j.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;

public final class e1_2 implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      return MagnifierNode$onAttach$1.j((Long)arg);
   }
}
