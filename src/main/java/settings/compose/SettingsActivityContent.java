/*
 * Composes themed content for one of two activities, chosen by type: any non-zero type treats the
 * activity as a MainActivity and renders BaseBottomSheetContent, while 0 treats it as a
 * SettingsActivity, runs its SideEffects and renders SettingsDensityContent. Both paths wrap their
 * content in FMXTheme driven by the shared dark theme flow, and both skip the body when Compose
 * reports no changed input.
 */
package settings.compose;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;

import app.main.ui.BaseBottomSheetContent;

import theme3.ThemeKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsActivityContent implements Function2 {
   public final int type;
   public final ComponentActivity activity;

   /**
    * The activity must be of the class the type selects, or invoke fails with ClassCastException
    * on its first call.
    */
   public SettingsActivityContent(ComponentActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      if(this.type != 0) {
         MainActivity mainActivity = (MainActivity)this.activity;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         int stable = MainActivity.$stable;
         // (changed & 3) != 2 is false only when the low two bits are exactly 2: changed 2 gives
         // false so the composer may skip, while 0, 1 or 3 give true and the body runs.
         if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
         } else {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(206918730, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpBaseBottomsheetViews.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1231)");
            }

            // rememberComposableLambda keeps one lambda object across recompositions and refreshes
            // its block, so FMXTheme gets a stable content parameter while the captured activity
            // stays current.
            ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2)ComposableLambdaKt.rememberComposableLambda(-304560944, true, new BaseBottomSheetContent(mainActivity), composer, 54), composer, 48, 0);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      } else {
         SettingsActivity settingsActivity = (SettingsActivity)this.activity;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         int stable = SettingsActivity.$stable;
         if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
         } else {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1768267544, changed, -1, "nl.talririx.controllers.activities.settings.SettingsActivity.onCreate.<anonymous> (SettingsActivity.kt:105)");
            }

            // Composed before and outside the theme call, so whatever SideEffects emits does not
            // sit inside FMXTheme.
            settingsActivity.SideEffects(composer, 0);
            ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2)ComposableLambdaKt.rememberComposableLambda(1918720082, true, new SettingsDensityContent(settingsActivity), composer, 54), composer, 48, 0);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
   }
}
