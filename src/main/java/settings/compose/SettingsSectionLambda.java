/*
 * Restarts one of two composables with captured arguments, chosen by type: 0 calls SettingsRoot
 * with the modifier and the argument as a Function1, and any other value calls BulletText with the
 * modifier and the argument as a String.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.controllers.activities.settings.SettingsActivityKt;

import app.onboarding.propurchase.OnboardingProPurchaseScreenKt;

import kotlin.Unit;

public final class SettingsSectionLambda implements Function2 {
   public final int type;
   public final Modifier modifier;
   public final Object argument;
   public final int changed;

   /**
    * The argument must be a Function1 when type is 0 and a String otherwise, or invoke throws
    * ClassCastException; the constructor takes type last.
    */
   public SettingsSectionLambda(Modifier modifier, Object argument, int changed, int type) {
      this.type = type;
      this.modifier = modifier;
      this.argument = argument;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.type) {
      case 0: {
         Function1 onSettingsAction = (Function1)this.argument;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         // Both branches set bit 0 of the captured flags before updateChangedFlags, so 4 becomes
         // 5; the changed argument is only cast.
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         SettingsActivityKt.SettingsRoot(this.modifier, onSettingsAction, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      default: {
         String text = (String)this.argument;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         OnboardingProPurchaseScreenKt.BulletText(this.modifier, text, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
