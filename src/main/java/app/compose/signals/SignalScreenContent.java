/*
 * Re-invokes SettingsWarningsRoadwork with the values captured at construction, using only the
 * composer supplied by each call. The captured set is a modifier, navigation controller, retry
 * callback, four content slots, the screen and settings UI states, the enabled flag and two
 * changed-flag words. Each invoke recomputes the flags and passes the rest through untouched.
 */
package app.compose.signals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class SignalScreenContent
  implements kotlin.jvm.functions.Function2
{
  /**
   * Changed-flag words from construction time, refreshed through updateChangedFlags on each
   * invoke.
   */
  public final int $$changed;
  public final int $$changed1;
  public final androidx.navigation.NavController navController;
  public final Modifier modifier;
  public final kotlin.jvm.functions.Function2 $trailer;
  public final kotlin.jvm.functions.Function2 $body;
  public final kotlin.jvm.functions.Function2 $footer;
  public final kotlin.jvm.functions.Function2 $header;
  public final kotlin.jvm.functions.Function0 onRetry;
  public final WarningsSettingsViewModel.TrajectoryWarningUIState screenState;
  public final WarningsSettingsViewModel.WarningsSettingsUIState callbacks;
  public final boolean enabled;
  
  public SignalScreenContent(int $$changed, int $$changed1, Modifier modifier, androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function2 $header, kotlin.jvm.functions.Function2 $body, kotlin.jvm.functions.Function2 $footer, kotlin.jvm.functions.Function2 $trailer, WarningsSettingsViewModel.TrajectoryWarningUIState screenState, WarningsSettingsViewModel.WarningsSettingsUIState callbacks, boolean enabled)
  {
    this.modifier = modifier;
    this.$header = $header;
    this.$body = $body;
    this.$footer = $footer;
    this.$trailer = $trailer;
    this.onRetry = onRetry;
    this.navController = navController;
    this.screenState = screenState;
    this.callbacks = callbacks;
    this.enabled = enabled;
    this.$$changed = $$changed;
    this.$$changed1 = $$changed1;
  }
  
  @Override
  public final Object invoke(Object composerValue, Object changedValue)
  {
    Composer composer = (Composer)composerValue;
    ((Integer)changedValue).intValue();
    // Bit 0 forces the re-run call to recompose even when its parameters compare equal; the second
    // word is refreshed without adding it.
    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 0x1);
    int j = RecomposeScopeImplKt.updateChangedFlags($$changed1);
    // Captured values follow the two flag words and the composer, in the same order as the
    // constructor parameters, which must line up with SettingsWarningsRoadwork's parameter list.
    SettingsWarningsRoadworkKt.SettingsWarningsRoadwork(i, j, composer, modifier, navController, onRetry, $header, $body, $footer, $trailer, screenState, callbacks, enabled);
    return Unit.INSTANCE;
  }
}
