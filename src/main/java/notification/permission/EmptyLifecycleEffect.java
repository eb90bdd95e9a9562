/*
 * Pause-or-dispose lifecycle result whose cleanup does nothing, for effects that need no teardown.
 */
package notification.permission;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

public final class EmptyLifecycleEffect implements LifecyclePauseOrDisposeEffectResult {
   @Override  // androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
   public final void runPauseOrOnDisposeEffect() {
   }
}
