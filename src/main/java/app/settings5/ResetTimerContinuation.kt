/*
 * Dismisses the popup two seconds after the call, unless the coroutine is cancelled first.
 */
package app.settings5

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun SoundOffPopupController.resetTimerOnInteraction() {
    delay(2.seconds)
    dismiss()
}
