package vms

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Waits 10 seconds and then fires [onDelayed].
 *
 * @param onDelayed Callback that is fired after 10 seconds.
 */
suspend fun delayedCallbackSuspend(onDelayed: () -> Unit) {
   // delay is cancellable, so cancelling within the 10 seconds means onDelayed never runs.
   delay(10.seconds)
   onDelayed()
}
