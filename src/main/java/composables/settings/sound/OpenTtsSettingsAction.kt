/*
 * Opens the system text-to-speech settings screen when invoked.
 */
package composables.settings.sound

import android.content.Context
import android.content.Intent

class OpenTtsSettingsAction(
    private val owner: SpeechAndSoundPacksViewModel,
    private val context: Context
) : (() -> Unit) {
    override operator fun invoke() {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an activity.
        context.startActivity(Intent("com.android.settings.TTS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
