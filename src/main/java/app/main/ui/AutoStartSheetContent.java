/*
 * Composable body that places AutoStartPermissionSheetContent under a CompositionLocalProvider
 * that overrides LocalDensity. The new value comes from ProvidedDensityHelper, which is given the
 * ambient Density, the factor 1.0F and the LocalDensity key. Only the sheet content sees the
 * provided density; composables outside keep the one from the activity's composition.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.valsaza.ProvidedDensityHelper;

import nl.talririx.fmx.activities.main.MainActivity;

public final class AutoStartSheetContent implements Function2 {
   public final MainActivity activity;

   public AutoStartSheetContent(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer)obj;
      int intValue = ((Number)obj2).intValue();
      int i = MainActivity.TAG_NONE;
      if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1265613867, intValue, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpAutoStartPermissionBottomSheet.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1553)");
         }

         // composer.consume reads the ambient density before it is overridden. The derived value
         // is bound to the same key, so only the content below sees it.
         ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
         // The content lambda is remembered by the composer, so recompositions reuse one instance
         // that holds this activity instead of allocating a new one each pass.
         CompositionLocalKt.CompositionLocalProvider(
            ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()), 1.0F, localDensity),
            (Function2)ComposableLambdaKt.rememberComposableLambda(659455851, true, new AutoStartPermissionSheetContent(this.activity), composer, 54),
            composer,
            ProvidedValue.$stable | 48
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
