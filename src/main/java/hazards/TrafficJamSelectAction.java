/*
 * Click action for the traffic-jam choice. It writes TRAFFIC_JAM into the caller's type state,
 * then sets the caller's visibility state to true. The type is written first.
 */
package hazards;

import androidx.compose.runtime.MutableState;

import app.animation2.DotOnboardingSound;

import kotlin.Unit;

/**
 * Selects the traffic jam type and marks the selection as visible.
 */
public final class TrafficJamSelectAction implements kotlin.jvm.functions.Function0 {
  public final MutableState typeState;

  public final MutableState visibleState;

  public TrafficJamSelectAction(MutableState typeState, MutableState visibleState) {
    this.typeState = typeState;
    this.visibleState = visibleState;
  }

  @Override
  public final Object invoke() {
    this.typeState.setValue(DotOnboardingSound.TRAFFIC_JAM);
    this.visibleState.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
