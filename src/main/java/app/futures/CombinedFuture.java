/*
 * A future completed by the one ExecutionTask it holds. startTask hands that task to its executor,
 * and the task then calls setResult or failWith, which clear the task field and complete this
 * future. interruptTask interrupts a task that is still held. onStateChange drops the task once
 * the output is done.
 */
package app.futures;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class CombinedFuture<V> extends FutureBase<Object, V> {

  public ExecutionTaskImpl task;

  public CombinedFuture() {
    super();
  }

  @Override
  public final void interruptTask() {
    InterruptibleTask localTask = task;
    if (localTask != null) {
      localTask.interrupt();
    }
  }

  @Override
  public final void startTask() {
    ExecutionTask localTask = task;
    if (localTask == null) {
      return;
    }
    try {
      localTask.executor.execute(localTask);
    } catch (RejectedExecutionException e) {
      // A rejected submission becomes this future's failure; otherwise the task would never run
      // and the future would stay pending.
      CombinedFuture.this.setException(e);
    }
  }

  @Override
  public final void onStateChange(FutureBase.State state) {
    super.onStateChange(state);
    if (state == FutureBase.State.OUTPUT_FUTURE_DONE) {
      task = null;
    }
  }

  public abstract class ExecutionTask<T> extends InterruptibleTask<T> {
    public final Executor executor;

    public ExecutionTask(Executor executor) {
      this.executor = Objects.requireNonNull(executor);
    }

    @Override
    public final void failWith(Throwable error) {
      // Clearing task before completing means a later interruptTask or startTask finds nothing to
      // act on.
      CombinedFuture.this.task = null;
      // An ExecutionException is unwrapped to its cause, a CancellationException cancels without
      // interrupting, and anything else is set as the failure.
      if (error instanceof ExecutionException) {
        CombinedFuture.this.setException(((ExecutionException) error).getCause());
      } else if (error instanceof CancellationException) {
        CombinedFuture.this.cancel(false);
      } else {
        CombinedFuture.this.setException(error);
      }
    }

    @Override
    public final void setResult(T result) {
      CombinedFuture.this.task = null;
      CombinedFuture.this.set(result);
    }

    @Override
    public final boolean isFutureDone() {
      return CombinedFuture.this.isDone();
    }
  }

  public final class ExecutionTaskImpl extends ExecutionTask<V> {
    public final CallableRunnable callable;

    public ExecutionTaskImpl(CallableRunnable callable, Executor executor) {
      super(executor);
      this.callable = callable;
    }

    @Override
    public final V compute() {
      // The callable's return value is dropped, so the result is always null.
      callable.call();
      return null;
    }

    @Override
    public final String pendingTaskString() {
      return callable.toString();
    }
  }
}
