/*
 * A no-argument function object whose kind picks what is done with its target. It forwards a
 * scroll state or a deep link, or reads a ProType from a MutableState. For any other kind, it runs
 * a wrapped action and returns Unit.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavDeepLink;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import nl.talririx.pro.presentation.TelveMexActivity;

import pro.ProType;

public final class u1_2 implements Function0 {
   public final int a;
   public final Object b;

   public u1_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ScrollState.c((ScrollState)this.b);
      case 1:
         return NavDeepLink.b((NavDeepLink)this.b);
      case 2:
         int initialState = TelveMexActivity.INITIAL_STATE;
         // The cast throws ClassCastException if the state holds anything but a ProType; a null
         // value passes through.
         return (ProType)((MutableState)this.b).getValue();
      default:
         Function0 action = (Function0)this.b;
         // The action's own result is discarded, so this branch returns Unit.
         action.invoke();
         return Unit.INSTANCE;
      }
   }
}
