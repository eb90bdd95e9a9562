/*
 * Builds a block that returns a playing countdown to its start. It snaps the animation to zero,
 * sets the bar to the first-second fraction and restores the full remaining time. It does nothing
 * when playback has already stopped.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

fun ProgressReset(
    playing: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
    duration: Duration,
    barProgress: MutableFloatState,
    remainingDuration: MutableState<Duration>
): suspend CoroutineScope.() -> Unit = {
    if (playing.value) {
        animatable.snapTo(0F)
        // Sets the bar to the fraction reached after the first tick. With a 10s duration this is
        // 0.1, the same value ProgressButtonLauncher computes for that tick.
        barProgress.floatValue = (1.seconds / duration).toFloat()
        remainingDuration.value = duration
        playing.value = false
    }
}
