/*
 * An always-recurring TimingTask whose runOnce returns the long the supplier produces on each
 * call.
 */
package app.timing;

public final class SupplierTask extends TimingTask {

  public final kotlin.jvm.functions.Function0<Long> supplier;

  public SupplierTask(String name, kotlin.jvm.functions.Function0<Long> supplier) {
    super(name, true);
    this.supplier = supplier;
  }

  @Override
  public final long runOnce() {
    return supplier.invoke();
  }
}
