/*
 * Composes the settings root for a SettingsActivity, passing a callback that forwards each
 * SettingsAction to the activity's onSettingsAction.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import nl.talririx.controllers.activities.settings.SettingsAction;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsActivityKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsDialogContent implements Function2 {
   public final SettingsActivity activity;

   public SettingsDialogContent(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      int stable = SettingsActivity.$stable;
      if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1867826286, changed, -1, "nl.talririx.controllers.activities.settings.SettingsActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (SettingsActivity.kt:113)");
         }

         SettingsActivity activity = this.activity;
         // changedInstance compares the activity by identity with the value recorded for this slot
         // last time; the callback is rebuilt when the activity differs or when the slot is still
         // empty on first composition, so it never points at an earlier activity.
         boolean changedInstance = composer.changedInstance(activity);
         Object callback = composer.rememberedValue();
         if(changedInstance || callback == Composer.Companion.getEmpty()) {
            callback = (Function1<SettingsAction, Unit>) action -> {
               activity.onSettingsAction(action);
               return Unit.INSTANCE;
            };
            // Storing the callback lets later recompositions with the same activity reuse this
            // exact function object, so SettingsRoot is not handed a new callback each time.
            composer.updateRememberedValue(callback);
         }

         SettingsActivityKt.SettingsRoot(null, (Function1)callback, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
