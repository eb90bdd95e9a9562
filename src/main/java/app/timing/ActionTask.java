/*
 * A TimingTask whose runOnce invokes the Function0 action and always returns -1; the caller
 * decides whether it recurs.
 */
package app.timing;

import kotlin.Unit;

public final class ActionTask extends TimingTask {

  public final kotlin.jvm.functions.Function0<Unit> action;

  public ActionTask(String name, boolean recurring, kotlin.jvm.functions.Function0<Unit> action) {
    super(name, recurring);
    this.action = action;
  }

  @Override
  public final long runOnce() {
    action.invoke();
    return -1;
  }
}
