/*
 * Re-runs SettingsWarningsTrafficJam with the arguments captured when the instance was built,
 * taking only the composer from each call. It holds the modifier, navigation controller, action
 * callback, four content slots, two UI state objects, the enabled flag and two changed-flag words.
 * On each invoke it refreshes the flag words and forwards everything else unchanged.
 */
package app.compose.signals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class SignalScreenComposable
  implements kotlin.jvm.functions.Function2
{
  /**
   * Flag words recorded at construction; invoke derives fresh flags from these rather than from
   * the value it is passed.
   */
  public final int $$changed;
  public final int $$changed1;
  public final androidx.navigation.NavController navController;
  public final Modifier modifier;
  public final kotlin.jvm.functions.Function2 bodyContent;
  public final kotlin.jvm.functions.Function2 content;
  public final kotlin.jvm.functions.Function2 footerContent;
  public final kotlin.jvm.functions.Function2 headerContent;
  public final kotlin.jvm.functions.Function0 onAction;
  public final WarningsSettingsViewModel.WarningsSettingsUIState callbacks;
  public final WarningsSettingsViewModel.TrajectoryWarningUIState state;
  public final boolean enabled;
  
  public SignalScreenComposable(int $$changed, int $$changed1, Modifier modifier, androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 headerContent, kotlin.jvm.functions.Function2 bodyContent, kotlin.jvm.functions.Function2 footerContent, WarningsSettingsViewModel.TrajectoryWarningUIState state, WarningsSettingsViewModel.WarningsSettingsUIState callbacks, boolean enabled)
  {
    this.modifier = modifier;
    this.navController = navController;
    this.content = content;
    this.headerContent = headerContent;
    this.bodyContent = bodyContent;
    this.footerContent = footerContent;
    this.onAction = onAction;
    this.state = state;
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
    // Setting bit 0 marks the call as forced, so the re-run body recomposes instead of skipping on
    // unchanged parameters; the second word goes through without that bit.
    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 0x1);
    int j = RecomposeScopeImplKt.updateChangedFlags($$changed1);
    // Argument order must match SettingsWarningsTrafficJam: the two flag words and the composer
    // first, then the captured values in the same order as the constructor takes them.
    SettingsWarningsTrafficJamKt.SettingsWarningsTrafficJam(i, j, composer, modifier, navController, onAction, content, headerContent, bodyContent, footerContent, state, callbacks, enabled);
    return Unit.INSTANCE;
  }
}
