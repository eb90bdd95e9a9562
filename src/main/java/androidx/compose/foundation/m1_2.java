/*
 * A stateless single-argument function that casts its argument to a CompositionLocalAccessorScope
 * and forwards it to OverscrollKt.a.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import kotlin.jvm.functions.Function1;

public final class m1_2 implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      return OverscrollKt.a((CompositionLocalAccessorScope)arg);
   }
}
