/*
 * Static helpers for futures. allAsList copies the futures into a c0_2 list inside a
 * FutureCombiner. The combiner's listenAll builds a CombinedFuture that counts the pending futures
 * and runs the given runnable through its task. addCallback registers a CallbackListener that
 * reports the finished future's value or failure to a FutureCallback on the given executor.
 */
package app.futures;

import a4.c0_2;
import a4.s1_2;

import androidx.media3.exoplayer.b3_2;

import com.google.protobuf.e_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures extends e_2 {

  public static <V> FutureCombiner<V> allAsList(Iterable<? extends ListenableFuture<? extends V>> futures) {
    Objects.requireNonNull(futures);
    c0_2 list;
    // A Collection is copied in one step, while any other iterable is walked. No elements give
    // s1_2.e, one element gives c0_2.s, and more go through the builder, so three elements mean
    // three c calls before g.
    if (futures instanceof Collection) {
      list = c0_2.m((Collection) futures);
    } else {
      Iterator iterator = futures.iterator();
      if (!iterator.hasNext()) {
        list = s1_2.e;
      } else {
        Object first = iterator.next();
        if (!iterator.hasNext()) {
          list = c0_2.s(first);
        } else {
          c0_2.a_2 builder = new c0_2.a_2<>();
          builder.c(first);
          while (iterator.hasNext()) {
            builder.c(iterator.next());
          }
          list = builder.g();
        }
      }
    }
    return new FutureCombiner<V>(list);
  }

  public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    future.addListener(new CallbackListener<V>(future, callback), executor);
  }

  public static final class FutureCombiner<V> {
    public final c0_2<ListenableFuture<? extends V>> futures;

    public FutureCombiner(c0_2 futures) {
      this.futures = futures;
    }

    public final void listenAll(b3_2 runnable, DirectExecutor executor) {
      CallableRunnable callable = new CallableRunnable(runnable);
      c0_2<ListenableFuture<? extends V>> localFutures = futures;
      int remaining = localFutures.size();
      CombinedFuture<V> combined = new CombinedFuture<>();
      // i starts at the number of futures, for example 3 for three, and SafeAtomicHelperHolder's
      // helper decrements it.
      combined.h = null;
      combined.i = remaining;
      combined.futures = localFutures;
      combined.task = combined.new ExecutionTaskImpl(callable, executor);
      Objects.requireNonNull(combined.futures);
      // With no futures there is nothing to wait for, so the task starts at once.
      if (combined.futures.isEmpty()) {
        combined.startTask();
        return;
      }
      Objects.requireNonNull(combined);
      // One shared listener serves every pending future, and each completion calls
      // handleCompletion.
      Runnable newObserver = () -> combined.handleCompletion(null);
      Iterator futureIterator = combined.futures.j_3();
      while (futureIterator.hasNext()) {
        ListenableFuture future = (ListenableFuture)futureIterator.next();
        // A future that is already done is handled inline rather than through a listener.
        if (future.isDone()) {
          combined.handleCompletion(null);
        } else {
          future.addListener(newObserver, DirectExecutor.INSTANCE);
        }
      }
    }
  }

  public static final class CallbackListener<V> implements Runnable {
    public final Future<V> future;
    public final FutureCallback<? super V> callback;

    public CallbackListener(ListenableFuture future, FutureCallback callback) {
      this.future = future;
      this.callback = callback;
    }

    @Override
    public final void run() {
      Future<V> localFuture = future;
      // If the future is a g4.a_2 whose a() returns a Throwable, that failure goes straight to
      // onFailure without calling get.
      if (localFuture instanceof g4.a_2) {
        Throwable failure = ((g4.a_2) localFuture).a();
        if (failure != null) {
          callback.onFailure(failure);
          return;
        }
      }
      V localValue;
      try {
        // A future that is not yet done breaks this listener's precondition; the
        // IllegalStateException is caught below and passed to onFailure.
        if (!localFuture.isDone()) {
          throw new IllegalStateException(z3.r_2.a("Future was expected to be done: %s", localFuture));
        }
        boolean flag = false;
        try {
          // Keep waiting through interrupts, then restore the interrupt flag.
          while (true) {
            try {
              localValue = localFuture.get();
              break;
            } catch (InterruptedException e) {
              flag = true;
            }
          }
        } finally {
          if (flag) {
            Thread.currentThread().interrupt();
          }
        }
      } catch (ExecutionException e) {
        callback.onFailure(e.getCause());
        return;
      } catch (Throwable t) {
        callback.onFailure(t);
        return;
      }
      // onSuccess runs outside the try, so an exception it throws is not turned into onFailure.
      callback.onSuccess(localValue);
    }

    @Override
    public final String toString() {
      z3.h_2.a_2 helper = new z3.h_2.a_2(CallbackListener.class.getSimpleName());
      z3.h_2.a_2.a_3 valueHolder = new z3.h_2.a_2.a_3();
      // Appends a value holder carrying callback after the helper's current tail and makes it the
      // new tail.
      helper.c.c = valueHolder;
      helper.c = valueHolder;
      valueHolder.b = callback;
      return helper.toString();
    }
  }
}
