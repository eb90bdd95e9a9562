/*
 * Composes the themed body of the norsavex screen. It first colours the navigation bar from the
 * collected Boolean state, using the dark or light background of the current FmxColors. It then
 * calls the activity's keepScreenOn composable. Finally it provides an adjusted LocalDensity
 * around a remembered ActivityContentLambda, which receives the same state object.
 */
package app.norsavex.ui;

import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import app.valsaza.ProvidedDensityHelper;

import kotlin.jvm.functions.Function2;

import nl.talririx.controllers.activities.base.BaseComponentActivity;
import nl.talririx.features.common4411.norsavex.NorsavexActivity;

import theme2.ColorResources;
import theme2.FmxColors;

import kotlin.Unit;

/**
 * Themed content of the norsavex screen. It sets the system bar colour from the collected state,
 * then composes the base and activity content.
 */
public final class NorsavexThemeLambda implements Function2 {
  public final NorsavexActivity activity;
  /**
   * Despite its name, this holds the state collected from norsavexActiveFlow; its Boolean value
   * picks the dark or light background below.
   */
  public final State darkThemeState;

  public NorsavexThemeLambda(NorsavexActivity norsavexActivity, final State state) {
    this.activity = norsavexActivity;
    this.darkThemeState = state;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = (Integer) changedArg;
    int stable = NorsavexActivity.$stable;
    // This uses the same skip rule as the outer content: when the low two bits equal 2, the
    // composer may skip straight to the group end.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(64307898, changed, -1, "nl.talririx.features.common4411.norsavex.NorsavexActivity.onCreate.<anonymous>.<anonymous> (NorsavexActivity.kt:84)");
      }

      // The bar colour is applied each time this body runs, so a change in the collected state
      // recolours the bar on the next recomposition.
      systembars.SystemBarsController systemUiController = systembars.SystemBarsControllerKt.rememberSystemBarsController(composer, 0);

      // The outer replace group wraps the whole bar setup. Each branch opens its own group under
      // its own key, so flipping between true and false swaps groups instead of reusing the other
      // branch's slots.
      composer.startReplaceGroup(1670351590);
      // True picks the palette's dark background and false the light one. Both branches read the
      // same LocalFmxColors; only the chosen shade differs.
      if ((Boolean) darkThemeState.getValue()) {
        composer.startReplaceGroup(-154843230);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
        }
        FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        // In this default-argument call form, the trailing 2 marks the second argument as
        // defaulted, so the callee uses its own default instead of the false passed here.
        systembars.SystemBarsController.setNavigationBarColor_DxMtmZc$default(systemUiController, colors.getPalette().getBackgrounds().getDark(), false, 2, null);
        composer.endReplaceGroup();
      }
      else {
        composer.startReplaceGroup(-154839647);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
        }
        FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        systembars.SystemBarsController.setNavigationBarColor_DxMtmZc$default(systemUiController, colors.getPalette().getBackgrounds().getLight(), false, 2, null);
        composer.endReplaceGroup();
      }
      // When there is no window, only the contrast step is skipped; the colour calls above have
      // already run.
      Window window = systemUiController.getWindow();
      if (window != null) {
        window.setNavigationBarContrastEnforced(true);
      }
      composer.endReplaceGroup();

      BaseComponentActivity baseActivity = activity;
      baseActivity.keepScreenOn(composer, 0);
      // Provide the current density with a font scale of 1.
      ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
      // The content lambda is remembered under a fixed key. It gets the activity and the State
      // object rather than its current value, so the content can read the value itself.
      CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()), 1.0f, localDensity), (Function2) ComposableLambdaKt.rememberComposableLambda(-568420870, true, new ActivityContentLambda(0, baseActivity, darkThemeState), composer, 54), composer, ProvidedValue.$stable | 48);

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
