/*
 * Base value holder whose nested future counts as cancelled exactly when the stored value is an
 * AbstractFuture.Cancellation.
 */
package app.futures;

public abstract class CancelableValue<V> extends FutureValue<V> {
  public abstract static class CancelableFuture<V> extends CancelableValue<V> implements AbstractFuture.ResolvedValue<V> {
    @Override
    public final boolean isCancelled() {
      return value instanceof AbstractFuture.Cancellation;
    }
  }
}
