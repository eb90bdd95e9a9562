/*
 * Guards an action behind a flag fixed at construction and returns Unit in both cases. Because the
 * flag is final, one instance either always forwards or never does.
 */
package hazards;

import kotlin.Unit;

/**
 * Runs the action only while the condition is false.
 */
public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
  public final boolean condition;

  public final kotlin.jvm.functions.Function0 action;

  public ConditionalAction(boolean condition, kotlin.jvm.functions.Function0 action) {
    this.condition = condition;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    // The action's own return value is discarded.
    if (!this.condition) {
      this.action.invoke();
    }
    return Unit.INSTANCE;
  }
}
