/*
 * Three-argument callback that ignores its arguments, writes the waiter's owner into the mutex
 * through stateUpdater, then unlocks the mutex for that same owner.
 */
package sync;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class MutexStateReset implements Function3 {
   public final ActivateDeviceDirections mutex;
   public final ActivateDeviceDirections.LockWaiter state;

   public MutexStateReset(ActivateDeviceDirections mutex, ActivateDeviceDirections.LockWaiter state) {
      this.mutex = mutex;
      this.state = state;
   }

   @Override
   public final Object invoke(Object cause, Object value, Object context) {
      // Both the stored value and the unlock use the owner read from the waiter at call time.
      ActivateDeviceDirections.stateUpdater.set(this.mutex, this.state.owner);
      this.mutex.unlock(this.state.owner);
      return Unit.INSTANCE;
   }
}
