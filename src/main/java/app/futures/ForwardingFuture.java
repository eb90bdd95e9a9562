/*
 * A Future whose every method casts this to ForwardingListenableFuture.DelegatingFuture and
 * forwards to its delegate, so each instance must be of that subclass. Values, exceptions and
 * timeouts come straight from the delegate. cancel is the only method not marked final, so
 * subclasses can override it.
 */
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingFuture<V> extends a4.y implements Future<V> {
  public ForwardingFuture() {
    super();
  }

  @Override
  public final V get() throws InterruptedException, ExecutionException {
    return (V)((ForwardingListenableFuture.DelegatingFuture) this).delegate.get();
  }

  @Override
  public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return (V)((ForwardingListenableFuture.DelegatingFuture) this).delegate.get(timeout, unit);
  }

  @Override
  public boolean cancel(boolean interruptWhileRunning) {
    return ((ForwardingListenableFuture.DelegatingFuture) this).delegate.cancel(interruptWhileRunning);
  }

  @Override
  public final boolean isCancelled() {
    return ((ForwardingListenableFuture.DelegatingFuture) this).delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return ((ForwardingListenableFuture.DelegatingFuture) this).delegate.isDone();
  }
}
