package app.ui.views

import app.ui.animation.animateAlpha
import kotlinx.coroutines.delay
import nl.talririx.fmx.views.CompassButton

// Waits briefly, then fades the button out and makes it non-interactive
internal suspend fun compassRotationJob(binding: CompassButton) {
    // Cancelling the coroutine during this 350 ms delay skips the fade entirely.
    delay(350)
    // Action 0 turns off clicks and focus on the button.
    animateAlpha(binding, 0.0f, ActionCallback(binding, 0))
}
