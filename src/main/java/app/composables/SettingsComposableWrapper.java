/*
 * Restarts the observeSms composable with the context, value and callback captured at
 * construction, in the Function2 form (composer, changed flags) that Compose calls to run a
 * composable's group again.
 */
package app.composables;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsComposableWrapper implements Function2 {
   public final Context context;
   public final int value;
   public final Function1 callback;
   public final int changed;

   public SettingsComposableWrapper(Context context, int value, Function1 callback, int changed) {
      this.context = context;
      this.value = value;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Sets bit 0 of the captured flags before updateChangedFlags, so a stored 0 becomes 1 and 6
      // becomes 7; the incoming changed argument is only cast and otherwise ignored.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SmsReaderKt.observeSms(this.context, this.value, this.callback, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
