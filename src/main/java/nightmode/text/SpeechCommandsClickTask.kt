package nightmode.text

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nl.talririx.views.nightmode.NightmodeSpeechCommandsButton

/**
 * Slides the button's state label out for a moment after a tap made while the app is in the
 * background, where the spoken confirmation is the only other feedback.
 */
class SpeechCommandsClickTask(private val button: NightmodeSpeechCommandsButton) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val label = button.label ?: return
        label.visibility = View.VISIBLE
        delay(LABEL_SHOWN_MILLIS)
        label.visibility = View.GONE
    }

    companion object {
        const val LABEL_SHOWN_MILLIS = 2000L
    }
}
