/*
 * Runs one of two actions per call, chosen when the object is built: playing the sound view
 * model's test sound, or setting up audio when the audio manager is not ready.
 */
package app.settings.navigation

import app.audio.SoundManager
import app.device2.AppAudioManager
import composables.settings.sound.SoundViewModel

internal class InitialSetupHandler(private val receiver: SoundViewModel, private val playsTestSound: Boolean = false) : Function0<Unit> {
    /** The screen's reference to [SoundViewModel.playTestSound], which runs this setup first. */
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver, true)
    override operator fun invoke() {
        // The six-argument constructor sets this flag, so those instances return here and never
        // reach the readiness check below.
        if (playsTestSound) return receiver.playTestSound()
        val context = receiver.application

        if (!AppAudioManager.getInstance(context).isReady) {
            SoundManager.getInstance(context).addListener { receiver.ttsInstallNeededState.value = false }
            receiver.isAudioManagerActive.value = true
        }
    }
}
