package app.composables;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Restart lambda that runs SmsReaderKt.observeSms again with the context, value and callback it
 * was created with. Its invoke must keep the same argument order as observeSms.
 */
public final class SettingsComposableWrapper implements p {
   public final Context context;
   public final int value;
   public final l_2 callback;
   public final int changed;

   public SettingsComposableWrapper(Context context, int value, l_2 callback, int changed) {
      this.context = context;
      this.value = value;
      this.callback = callback;
      this.changed = changed;
   }

   /**
    * The incoming flags are ignored. Setting bit 0 of the stored flags forces the restarted call
    * to run instead of skipping.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SmsReaderKt.observeSms(this.context, this.value, this.callback, composer, updatedFlags);
      return b0_2.a;
   }
}
