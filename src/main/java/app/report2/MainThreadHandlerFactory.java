/*
 * Supplies a new Handler bound to the main looper each time it is invoked.
 */
package app.report2;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThreadHandlerFactory implements Function0 {
  @Override
  public final Object invoke() {
    return new Handler(Looper.getMainLooper());
  }
}
