package app.settings.navigation

import app.settings5.PreferenceKeys
import composables.settings.sound.SoundViewModel

class AudioFlagHandler(private val receiver: SoundViewModel) : Function1<Boolean, Unit> {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(value: Boolean) {
        PreferenceKeys.muteSoundWhileCalling.set(receiver.application, value)
        // The copy keeps every other sound option, and only noSoundWhenCalling follows the stored
        // value.
        receiver.additionalSoundOptionsState.value = receiver.additionalSoundOptionsState.value.copy(noSoundWhenCalling = value)
    }
}
