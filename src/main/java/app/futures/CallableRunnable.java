/*
 * Adapts a b3_2 to Callable: each call runs it once and returns null.
 */
package app.futures;

import androidx.media3.exoplayer.b3_2;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Callable {
  public final b3_2 runnable;

  public CallableRunnable(b3_2 runnable) {
    this.runnable = runnable;
  }

  @Override
  public final Object call() {
    runnable.run();
    return null;
  }
}
