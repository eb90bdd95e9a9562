/*
 * Splits the source stream into consecutive windows, each a UnicastSubject sent downstream, where
 * every signal from the boundary stream closes the current window and opens the next. Source items
 * and window markers share one queue, and a single drain loop empties it, so items and window
 * switches keep their arrival order whichever thread delivers them. windowCount starts at one for
 * the operator itself, rises with each window opened and falls on dispose and on each window's
 * termination; the source subscription is disposed only when it reaches zero, so open windows keep
 * receiving items after downstream disposes.
 */
package app.window;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import reactive.ComposeScope;
import reactive.Observer2;
import disposables.Disposable;
import observers.DisposableObserver;
import disposal.DisposableHelper;
import subjects.UnicastSubject;
import queues.LinkedQueue;
import errors.AtomicThrowable;
import app.rx.plugins.RxJavaPlugins;

/**
 * B is the boundary item type; boundary values are ignored, only their arrival counts.
 */
public final class WindowBoundaryOperator<T, B> extends UpstreamObservable<T, ComposeScope<T>> {

  public final ComposeScope boundary;
  /**
   * Passed to each new UnicastSubject as its buffer size.
   */
  public final int bufferSize;

  public WindowBoundaryOperator(ComposeScope source, ComposeScope boundary, int bufferSize) {
    super(source);
    this.boundary = boundary;
    this.bufferSize = bufferSize;
  }

  @Override
  public final void subscribeActual(Observer2<? super ComposeScope<T>> actual) {
    WindowMainObserver<T, B> parent = new WindowMainObserver<>(actual, bufferSize);
    // Downstream gets its Disposable before any window can be emitted; the boundary is subscribed
    // before the source.
    actual.onSubscribe(parent);
    boundary.subscribe(parent.boundaryObserver);
    source.subscribe(parent);
  }

  /**
   * The inherited int is the drain loop's work-in-progress counter.
   */
  public static final class WindowMainObserver<T, B> extends AtomicInteger
      implements Observer2<T>, Disposable, Runnable {

    public final Observer2<? super ComposeScope<T>> downstream;
    public final int bufferSize;
    public final BoundaryObserver<T, B> boundaryObserver;

    public final AtomicReference<Disposable> mainDisposable;
    /**
     * Example: with one window open the count is 2; dispose drops it to 1, and only that window's
     * run call brings it to 0 and disposes the source.
     */
    public final AtomicInteger windowCount;
    /**
     * Holds source items of type T mixed with WINDOW_MARKER objects.
     */
    public final LinkedQueue<Object> queue;
    public final AtomicThrowable errors;
    public final AtomicBoolean cancelled;

    /**
     * Read and written only inside drain.
     */
    public UnicastSubject<T> window;
    public volatile boolean done;

    // Queued whenever the current window should be closed and a new one opened.
    public static final Object WINDOW_MARKER = new Object();

    public WindowMainObserver(Observer2<? super ComposeScope<T>> downstream, int bufferSize) {
      this.downstream = downstream;
      this.bufferSize = bufferSize;
      this.boundaryObserver = new BoundaryObserver<>(this);
      this.mainDisposable = new AtomicReference<>();
      this.windowCount = new AtomicInteger(1);
      this.queue = new LinkedQueue<>();
      this.errors = new AtomicThrowable();
      this.cancelled = new AtomicBoolean();
    }

    @Override
    public final void onSubscribe(Disposable d) {
      // setOnce lets only the first subscription queue the initial marker, which opens the first
      // window.
      if (DisposableHelper.setOnce(mainDisposable, d)) {
        queue.offer(WINDOW_MARKER);
        drain();
      }
    }

    @Override
    public final void onNext(T t) {
      queue.offer(t);
      drain();
    }

    @Override
    public final void onError(Throwable t) {
      boundaryObserver.dispose();
      // addThrowable fails once errors has been terminated, and such late errors go to the global
      // handler instead.
      if (errors.addThrowable(t)) {
        done = true;
        drain();
      } else {
        RxJavaPlugins.onError(t);
      }
    }

    @Override
    public final void onComplete() {
      boundaryObserver.dispose();
      done = true;
      drain();
    }

    @Override
    public final void dispose() {
      // The compare-and-set makes dispose idempotent, so the count is released only once.
      if (cancelled.compareAndSet(false, true)) {
        boundaryObserver.dispose();
        if (windowCount.decrementAndGet() == 0) {
          DisposableHelper.dispose(mainDisposable);
        }
      }
    }

    @Override
    public final boolean isDisposed() {
      return cancelled.get();
    }

    /**
     * Passed to every window as its termination callback, releasing that window's share of
     * windowCount.
     */
    @Override
    public final void run() {
      if (windowCount.decrementAndGet() == 0) {
        DisposableHelper.dispose(mainDisposable);
      }
    }

    // Serialized drain loop: emits queued items into the current window and opens new windows on markers.
    public final void drain() {
      // Only the caller that lifts the counter from zero runs the loop; any other caller leaves
      // its increment for the running loop to see.
      if (getAndIncrement() != 0) {
        return;
      }

      int missed = 1;
      Observer2<? super ComposeScope<T>> actual = downstream;
      LinkedQueue<Object> queue = this.queue;
      AtomicThrowable errors = this.errors;

      for (;;) {
        // Zero means downstream disposed and every window has terminated, so queued items are
        // dropped.
        if (windowCount.get() == 0) {
          queue.clear();
          window = null;
          return;
        }

        UnicastSubject<T> w = window;
        boolean d = done;

        // An error wins over queued items: the queue is cleared before the current window and
        // downstream get the error.
        if (d && errors.get() != null) {
          queue.clear();
          Throwable ex = errors.terminate();
          if (w != null) {
            window = null;
            w.onError(ex);
          }
          actual.onError(ex);
          return;
        }

        Object o = queue.poll();
        boolean empty = o == null;

        // Normal termination waits until the queue is empty, so every queued item reaches its
        // window first.
        if (d && empty) {
          Throwable ex = errors.terminate();
          if (ex == null) {
            if (w != null) {
              window = null;
              w.onComplete();
            }
            actual.onComplete();
          } else {
            if (w != null) {
              window = null;
              w.onError(ex);
            }
            actual.onError(ex);
          }
          return;
        }

        if (empty) {
          // Example: one drain runs while two more calls arrive, so the counter is 3; the first
          // empty poll subtracts 1 leaving 2 and loops, the next subtracts 2 and exits.
          missed = addAndGet(-missed);
          if (missed == 0) {
            break;
          }
        } else {
            if (o != WINDOW_MARKER) {
              w.onNext((T)o);
            } else {
              // A marker always closes the current window, even after dispose.
              if (w != null) {
                window = null;
                w.onComplete();
              }
              // After dispose no new window is opened.
              if (!cancelled.get()) {
                w = new UnicastSubject<>(bufferSize, this);
                window = w;
                // Each window holds one unit of windowCount until its run callback releases it.
                windowCount.getAndIncrement();
                actual.onNext(w);
              }
            }
          }
      }
    }
  }

  public static final class BoundaryObserver<T, B> extends DisposableObserver<B> {

    public final WindowMainObserver<T, B> parent;

    /**
     * Set once the boundary terminates, so later boundary signals are ignored.
     */
    public boolean done;

    public BoundaryObserver(WindowMainObserver<T, B> parent) {
      this.parent = parent;
    }

    @Override
    public final void onNext(B t) {
      if (done) {
        return;
      }
      WindowMainObserver<T, B> p = parent;
      // Boundary items enter the same queue as source items, keeping window switches in order with
      // source items.
      p.queue.offer(WindowMainObserver.WINDOW_MARKER);
      p.drain();
    }

    @Override
    public final void onError(Throwable t) {
      if (done) {
        RxJavaPlugins.onError(t);
        return;
      }
      done = true;
      WindowMainObserver<T, B> p = parent;
        // A boundary error also cancels the source before the error is delivered.
        DisposableHelper.dispose(p.mainDisposable);
      if (p.errors.addThrowable(t)) {
        p.done = true;
        p.drain();
      } else {
        RxJavaPlugins.onError(t);
      }
    }

    @Override
    public final void onComplete() {
      if (done) {
        return;
      }
      done = true;
      WindowMainObserver<T, B> p = parent;
      // Boundary completion ends the whole output: the source is cancelled and queued items drain
      // before completion.
      DisposableHelper.dispose(p.mainDisposable);
      p.done = true;
      p.drain();
    }
  }
}
