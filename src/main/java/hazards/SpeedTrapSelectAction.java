/*
 * Click action for the speed-trap choice. It writes SPEED_TRAP into the caller's type state, then
 * sets the caller's visibility state to true. The type is written first.
 */
package hazards;

import androidx.compose.runtime.MutableState;

import app.animation2.DotOnboardingSound;

import kotlin.Unit;

/**
 * Selects the speed trap type and marks the selection as visible.
 */
public final class SpeedTrapSelectAction implements kotlin.jvm.functions.Function0 {
  public final MutableState typeState;

  public final MutableState visibleState;

  public SpeedTrapSelectAction(MutableState typeState, MutableState visibleState) {
    this.typeState = typeState;
    this.visibleState = visibleState;
  }

  @Override
  public final Object invoke() {
    this.typeState.setValue(DotOnboardingSound.SPEED_TRAP);
    this.visibleState.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
