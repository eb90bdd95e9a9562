/*
 * A no-argument function object whose kind picks a forward to ScrollState.a or NavDeepLink.f. For
 * any other kind, it hands IncidentsCategory to a stored listener and returns Unit.
 */
package androidx.compose.foundation;

import androidx.navigation.NavDeepLink;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.settings.navigation.IncidentsCategory;

public final class v1_2 implements Function0 {
   public final int a;
   public final Object b;

   public v1_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ScrollState.a((ScrollState)this.b);
      case 1:
         return NavDeepLink.f((NavDeepLink)this.b);
      default:
         Function1 listener = (Function1)this.b;
         // The listener's result is dropped, so this branch returns only Unit.
         listener.invoke(IncidentsCategory.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
