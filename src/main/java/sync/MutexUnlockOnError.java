/*
 * One-argument callback that ignores the cause and unlocks the mutex for the owner held in the
 * captured waiter; the owner is read from the waiter when the callback runs, not when it is
 * created.
 */
package sync;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MutexUnlockOnError implements Function1 {
   public final ActivateDeviceDirections mutex;
   public final ActivateDeviceDirections.LockWaiter state;

   public MutexUnlockOnError(ActivateDeviceDirections mutex, ActivateDeviceDirections.LockWaiter state) {
      this.mutex = mutex;
      this.state = state;
   }

   @Override
   public final Object invoke(Object cause) {
      this.mutex.unlock(this.state.owner);
      return Unit.INSTANCE;
   }
}
