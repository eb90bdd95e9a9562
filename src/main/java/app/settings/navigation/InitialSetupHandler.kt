package app.settings.navigation

import app.audio.SoundManager
import app.device2.AppAudioManager
import composables.settings.sound.SoundViewModel

internal class InitialSetupHandler(private val receiver: SoundViewModel) : Function0<Unit> {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke() {
        val context = receiver.application

        // Runs only when the audio manager is not ready: it registers the listener and marks the
        // audio manager active.
        if (!AppAudioManager.getInstance(context).isReady) {
            SoundManager.getInstance(context).addListener { receiver.ttsInstallNeededState.value = false }
            receiver.isAudioManagerActive.value = true
        }
    }
}
