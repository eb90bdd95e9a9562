package app.compose.signals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

import yb.b0_2;

/**
 * Restart lambda that calls SettingsWarningsRoadwork again with the arguments captured at
 * construction.
 */
public final class SignalScreenContent
  implements nc.p
{
  public final int $$changed;
  public final int $$changed1;
  public final androidx.navigation.m navController;
  public final Modifier modifier;
  public final nc.p $trailer;
  public final nc.p $body;
  public final nc.p $footer;
  public final nc.p $header;
  public final nc.a_2 onRetry;
  public final WarningsSettingsViewModel.TrajectoryWarningUIState screenState;
  public final WarningsSettingsViewModel.WarningsSettingsUIState callbacks;
  public final boolean enabled;
  
  public SignalScreenContent(int $$changed, int $$changed1, Modifier modifier, androidx.navigation.m navController, nc.a_2 onRetry, nc.p $header, nc.p $body, nc.p $footer, nc.p $trailer, WarningsSettingsViewModel.TrajectoryWarningUIState screenState, WarningsSettingsViewModel.WarningsSettingsUIState callbacks, boolean enabled)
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
    // Only the first flag word gets bit 0 set. The second is passed through as captured. The
    // incoming changed argument is ignored.
    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 0x1);
    int j = RecomposeScopeImplKt.updateChangedFlags($$changed1);
    // The callee takes both flag words and the composer before the other arguments, so this order
    // differs from the constructor's.
    SettingsWarningsRoadworkKt.SettingsWarningsRoadwork(i, j, composer, modifier, navController, onRetry, $header, $body, $footer, $trailer, screenState, callbacks, enabled);
    return b0_2.a;
  }
}
