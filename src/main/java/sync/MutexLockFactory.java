/*
 * Three-argument function that ignores the select and the extra parameter and returns a
 * MutexUnlockOnCancel for the captured mutex and the given lock owner.
 */
package sync;

import kotlin.jvm.functions.Function3;

public final class MutexLockFactory implements Function3 {
   public final ActivateDeviceDirections owner;

   public MutexLockFactory(ActivateDeviceDirections owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object select, Object lockOwner, Object param) {
      return new MutexUnlockOnCancel(this.owner, lockOwner);
   }
}
