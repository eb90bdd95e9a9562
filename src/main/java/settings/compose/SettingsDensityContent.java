/*
 * Supplies a LocalDensity override around the settings dialog content. It reads the density
 * currently provided, passes it with 1.0F to ProvidedDensityHelper.provideDensity, and provides
 * the result to SettingsDialogContent through CompositionLocalProvider.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import app.valsaza.ProvidedDensityHelper;

import nl.talririx.controllers.activities.settings.SettingsActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsDensityContent implements Function2 {
   public final SettingsActivity activity;

   public SettingsDensityContent(SettingsActivity activity) {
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
            ComposerKt.traceEventStart(1918720082, changed, -1, "nl.talririx.controllers.activities.settings.SettingsActivity.onCreate.<anonymous>.<anonymous> (SettingsActivity.kt:107)");
         }

         ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
         // consume reads the value from the nearest provider above, so the new value is derived
         // from the density this subtree would otherwise see.
         Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
         // Everything composed inside the provider sees the replaced LocalDensity; the lambda key
         // here is the same value SettingsDialogContent uses as its trace key, so keep the two
         // equal when changing either.
         CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(density, 1.0F, localDensity), (Function2)ComposableLambdaKt.rememberComposableLambda(-1867826286, true, new SettingsDialogContent(this.activity), composer, 54), composer, ProvidedValue.$stable | 48);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
