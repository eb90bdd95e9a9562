/*
 * Builds the outer layer of the norsavex screen's composed content. When it runs, it turns the
 * view model's norsavexActiveFlow into Compose state. It then hands that state and the activity to
 * a remembered NorsavexThemeLambda, which FMXTheme composes as its content. The theme itself is
 * driven by the global DarkThemeFlow, so the theme and the collected state come from two separate
 * sources.
 */
package app.norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import nl.talririx.features.common4411.norsavex.NorsavexActivity;
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import theme3.ThemeKt;

import kotlin.Unit;

/**
 * Top-level content for the norsavex screen. It collects the norsavex-active state and wraps
 * everything below in the app theme.
 */
public final class NorsavexContentLambda implements Function2 {
  public final NorsavexActivity activity;

  public NorsavexContentLambda(NorsavexActivity norsavexActivity) {
    this.activity = norsavexActivity;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = (Integer) changedArg;
    int stable = NorsavexActivity.$stable;
    // The low two bits of changed equal 2 when nothing forces this block to run. The composer may
    // then skip it, and the else branch jumps past the group so the earlier output stays in place.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-583821824, changed, -1, "nl.talririx.features.common4411.norsavex.NorsavexActivity.onCreate.<anonymous> (NorsavexActivity.kt:81)");
      }

      // The null context is marked as defaulted by the trailing 1, so collection uses the default
      // coroutine context. The State object itself, not its current value, is passed down to the
      // theme content.
      final State collectAsState = SnapshotStateKt.collectAsState(activity.getNorsavexViewModel().norsavexActiveFlow, null, composer, 0, 1);
      // Key 64307898 identifies the remembered inner lambda and matches the trace key in
      // NorsavexThemeLambda; change both together.
      ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2) ComposableLambdaKt.rememberComposableLambda(64307898, true, new NorsavexThemeLambda(activity, collectAsState), composer, 54), composer, 48, 0);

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
