/*
 * Builds a block that advances a countdown progress bar by one second each time it runs in a
 * coroutine scope. One child coroutine updates the shared bar fraction and the remaining time. The
 * other animates the Animatable toward the current bar value over one second. Once no time is
 * left, the block calls onFinished instead.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

fun ProgressButtonLauncher(
    duration: Duration,
    onFinished: () -> Unit,
    remainingDuration: MutableState<Duration>,
    barProgress: MutableFloatState,
    animatable: Animatable<Float, AnimationVector1D>
): suspend CoroutineScope.() -> Unit = {
    launch {
        // A remaining time of zero or less means the countdown is over, so no progress is
        // computed.
        if (remainingDuration.value <= 0.seconds) {
            onFinished()
        } else {
            val newRemaining = remainingDuration.value - 1.seconds
            // Dividing two Durations gives a Double. For example, with 10s total and 10s
            // remaining, the next remaining is 9s, so progress is (10-9)/10 = 0.1.
            val newBarProgress = ((duration - newRemaining) / duration)
            barProgress.floatValue = newBarProgress.toFloat()
            delay(1000)
            remainingDuration.value -= 1.seconds
        }
    }
    launch {
        // Reads the target value when this coroutine starts; keyframes sets a fixed 1000 ms run.
        animatable.animateTo(barProgress.floatValue, keyframes { durationMillis = 1000 })
    }
}
