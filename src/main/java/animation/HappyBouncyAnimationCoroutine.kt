/*
 * Suspends while it steps a shared bubble position through a fixed bounce: top-left, center and
 * top-right, then the center, top-left, center, top-right cycle twice, and center at the end.
 */
package animation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun happyBouncyAnimation(bubbleAlignment: MutableState<BouncePosition>) {
    // Each of the 12 steps waits 150 ms, so one call lasts 1.8 s; cancelling it leaves the
    // position wherever it was.
    val duration = 150L
    bubbleAlignment.value = BouncePosition.TOP_LEFT
    delay(duration)
    bubbleAlignment.value = BouncePosition.CENTER
    delay(duration)
    bubbleAlignment.value = BouncePosition.TOP_RIGHT
    delay(duration)

    repeat(2) {
        bubbleAlignment.value = BouncePosition.CENTER
        delay(duration)
        bubbleAlignment.value = BouncePosition.TOP_LEFT
        delay(duration)
        bubbleAlignment.value = BouncePosition.CENTER
        delay(duration)
        bubbleAlignment.value = BouncePosition.TOP_RIGHT
        delay(duration)
    }

    bubbleAlignment.value = BouncePosition.CENTER
    delay(duration)
}
