package app.timing;

import yb.b0_2;

public final class ActionTask extends TimingTask {

  public final nc.a_2<b0_2> action;

  public ActionTask(String name, boolean recurring, nc.a_2<b0_2> action) {
    super(name, recurring);
    this.action = action;
  }

  /**
   * Runs the action once and always reports -1, whatever the action does.
   */
  @Override
  public final long runOnce() {
    action.invoke();
    return -1;
  }
}
