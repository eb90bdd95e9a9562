/*
 * Extends the forwarding to addListener; DelegatingFuture holds the AbstractFuture that every
 * forwarding call targets and also returns it from delegate().
 */
package app.futures;

import java.util.concurrent.Executor;

public abstract class ForwardingListenableFuture<V> extends ForwardingFuture<V> implements ListenableFuture<V> {
  public ForwardingListenableFuture() {
    super();
  }

  @Override
  public final void addListener(Runnable listener, Executor executor) {
    ((ForwardingListenableFuture.DelegatingFuture) this).delegate.addListener(listener, executor);
  }

  public abstract static class DelegatingFuture<V> extends ForwardingListenableFuture<V> {
    /**
     * Set once in the constructor; get, cancel, isCancelled, isDone and addListener all reach it.
     */
    public final AbstractFuture delegate;

    public DelegatingFuture(AbstractFuture future) {
      this.delegate = future;
    }

    @Override
    public final Object delegate() {
      return delegate;
    }
  }
}
