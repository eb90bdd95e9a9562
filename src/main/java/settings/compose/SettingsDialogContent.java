package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import analytics.CallbackHandler;

import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsActivityKt;

import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Supplies SettingsRoot with an action callback that is tied to the activity.
 */
public final class SettingsDialogContent implements p {
   public final SettingsActivity activity;

   public SettingsDialogContent(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      int stable = SettingsActivity.$stable;
      // Skips when arguments are reported unchanged ((changed & 3) == 2) unless bit 0 forces a
      // run.
      if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1867826286, changed, -1, "nl.talririx.controllers.activities.settings.SettingsActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (SettingsActivity.kt:113)");
         }

         SettingsActivity activity = this.activity;
         // The handler is created again only for a different activity instance or an empty slot.
         // Otherwise SettingsRoot keeps getting the same callback object across recompositions.
         boolean changedInstance = composer.changedInstance(activity);
         Object callback = composer.rememberedValue();
         if(changedInstance || callback == Composer.Companion.getEmpty()) {
            callback = new CallbackHandler(activity, 1);
            composer.updateRememberedValue(callback);
         }

         SettingsActivityKt.SettingsRoot(null, (l_2)callback, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return b0_2.a;
   }
}
