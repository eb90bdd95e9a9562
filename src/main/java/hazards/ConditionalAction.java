package hazards;

import yb.b0_2;

/**
 * Runs the action only while the condition is false.
 */
public final class ConditionalAction implements nc.a_2 {
  public final boolean condition;

  public final nc.a_2 action;

  public ConditionalAction(boolean condition, nc.a_2 action) {
    this.condition = condition;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    // When condition is true, action never runs, yet the same value is returned.
    if (!this.condition) {
      this.action.invoke();
    }
    return b0_2.a;
  }
}
