/*
 * Drives the progress value: when enabled it animates from its current value up to 1 over 3000 ms,
 * otherwise it jumps straight back to 0.
 */
package hazards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun PlayAnimationCoroutine(
    progress: Animatable<Float, AnimationVector1D>,
    enabled: Boolean
) {
    if (enabled) {
        progress.animateTo(1f, animationSpec = tween(3000))
    } else {
        progress.snapTo(0f)
    }
}
