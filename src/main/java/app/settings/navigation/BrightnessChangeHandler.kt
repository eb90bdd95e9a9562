/*
 * Stores a volume setting from a float input, then refreshes the sound view model's volume item
 * state.
 */
package app.settings.navigation

import app.progress.PrefKeys
import composables.settings.sound.SoundViewModel

internal class BrightnessChangeHandler(private val receiver: SoundViewModel) :
    Function1<Float, Unit> {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: Float) {
        val value = p1
        // The input is divided by 100 before it is stored, so 75 is saved as 0.75.
        PrefKeys.volume.set(receiver.application, value / 100.0f)
        // Read after the write, so the item is built once the new value is stored.
        receiver.volumeItemState.value = receiver.getVolumeItem()
    }
}
