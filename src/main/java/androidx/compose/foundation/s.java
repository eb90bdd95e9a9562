/*
 * A no-argument function object built for either a tooltip state or a pager state, each paired
 * with a coroutine scope. The constructor used fixes the kind, and invoke forwards both objects to
 * BasicTooltipKt.b or PagerKt.b and returns the boolean result.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class s implements Function0 {
   public final int a;
   public final CoroutineScope b;
   public final Object c;

   public s(BasicTooltipState state, CoroutineScope scope) {
      this.a = 0;
      this.b = scope;
      this.c = state;
   }

   public s(PagerState state, CoroutineScope scope) {
      this.a = 1;
      this.c = state;
      this.b = scope;
   }

   @Override
   public final Object invoke() {
      // The primitive result is boxed to a Boolean on return because invoke returns Object.
      boolean result;
      switch(this.a) {
      case 0:
         result = BasicTooltipKt.b((BasicTooltipState)this.c, this.b);
         break;
      default:
         result = PagerKt.b((PagerState)this.c, this.b);
      }

      return result;
   }
}
