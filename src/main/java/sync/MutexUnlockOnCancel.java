/*
 * Three-argument callback that ignores its arguments and unlocks the captured mutex for the owner
 * fixed at creation; MutexLockFactory builds one per lock request.
 */
package sync;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class MutexUnlockOnCancel implements Function3 {
   public final ActivateDeviceDirections mutex;
   public final Object owner;

   public MutexUnlockOnCancel(ActivateDeviceDirections mutex, Object owner) {
      this.mutex = mutex;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object cause, Object value, Object context) {
      this.mutex.unlock(this.owner);
      return Unit.INSTANCE;
   }
}
