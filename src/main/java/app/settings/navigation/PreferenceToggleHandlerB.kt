/*
 * Saves the shutdown sound switch to AppPreferences and mirrors it into the view model's
 * additional sound options as soundAtClose.
 */
package app.settings.navigation

import app.settings5.AppPreferences
import composables.settings.sound.SoundViewModel

internal class PreferenceToggleHandlerB(private val receiver: SoundViewModel) :
    Function1<Boolean, Unit> {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: Boolean) {
        val context = receiver.application
        // Written before the state changes, so the screen shows a value that is already stored.
        AppPreferences.putBooleanPref(context, AppPreferences.shutdownSound, p1)
        receiver.additionalSoundOptionsState.value =
            receiver.additionalSoundOptionsState.value.copy(soundAtClose = p1)
    }
}
