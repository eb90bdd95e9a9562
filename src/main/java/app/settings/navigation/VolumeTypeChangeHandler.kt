/*
 * Converts a displayed relative volume text to its type, stores the type's index in preferences,
 * and shows the type in the sound view model.
 */
package app.settings.navigation

import nl.talririx.fmcore.models.enums.RelativeVolumeType
import app.progress.PrefKeys
import composables.settings.sound.SoundViewModel

internal class VolumeTypeChangeHandler(private val receiver: SoundViewModel) :
    Function1<String, Unit> {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override operator fun invoke(p1: String) {
        val context = receiver.application
        val typeFromText = RelativeVolumeType.fromText(context, p1)
        // The preference keeps the index, while the state holds the type itself, so both are set
        // from the same converted value.
        PrefKeys.relativeVolume.put(typeFromText.index, context)
        receiver.relativeVolumeState.value = typeFromText
    }
}
