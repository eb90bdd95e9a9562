/*
 * Opens the system activity for installing text-to-speech data, starting it from the application
 * context.
 */
package app.settings.navigation

import android.content.Intent
import composables.settings.sound.SoundViewModel

internal class TtsInstallLauncher(private val receiver: SoundViewModel) : Function0<Unit> {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke() {
        val context = receiver.application
        val intent = Intent()
        intent.run {
            setAction("android.speech.tts.engine.INSTALL_TTS_DATA")
            // Required because the context is the application rather than an activity, and
            // starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
