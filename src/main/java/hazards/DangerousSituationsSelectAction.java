/*
 * Click action for the dangerous-situations choice. It writes DANGEROUS_SITUATIONS into a shared
 * type state and then sets a second, visibility state to true. Both states are supplied by the
 * caller, so this action only mutates them.
 */
package hazards;

import androidx.compose.runtime.MutableState;

import app.animation2.DotOnboardingSound;

import kotlin.Unit;

/**
 * Selects the dangerous situations type and marks the selection as visible.
 */
public final class DangerousSituationsSelectAction implements kotlin.jvm.functions.Function0 {
  public final MutableState typeState;

  public final MutableState visibleState;

  public DangerousSituationsSelectAction(MutableState typeState, MutableState visibleState) {
    this.typeState = typeState;
    this.visibleState = visibleState;
  }

  @Override
  public final Object invoke() {
    this.typeState.setValue(DotOnboardingSound.DANGEROUS_SITUATIONS);
    this.visibleState.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
