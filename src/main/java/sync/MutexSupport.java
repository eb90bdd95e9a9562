/*
 * Marker symbols for mutex ownership states, plus newMutex, which builds an
 * ActivateDeviceDirections passing false to its constructor.
 */
package sync;

import kotlinx.coroutines.internal.Symbol;

public final class MutexSupport {
   public static final Symbol NO_OWNER = new Symbol("NO_OWNER");
   public static final Symbol ALREADY_LOCKED_BY_OWNER = new Symbol("ALREADY_LOCKED_BY_OWNER");

   public static ActivateDeviceDirections newMutex() {
      return new ActivateDeviceDirections(false);
   }
}
