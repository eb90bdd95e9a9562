/*
 * A recomposition lambda that calls the ready-to-use screen composable again with the stored
 * destination callback and adjusted change flags.
 */
package features.dash.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DashOnboardingReadyToUseContent implements Function2 {
  public final Function0 destination$delegate;
  
  public final int $$changed;
  
  public DashOnboardingReadyToUseContent(Function0 destination, int changed) {
    this.destination$delegate = destination;
    this.$$changed = changed;
  }
  
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Integer)changedArg).intValue();
    // Sets the lowest bit of the flags captured at construction, then normalizes them with
    // updateChangedFlags before passing them on to the screen.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
    DashOnboardingReadyToUseScreenKt.DashOnboardingReadyToUseScreen(this.destination$delegate, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
