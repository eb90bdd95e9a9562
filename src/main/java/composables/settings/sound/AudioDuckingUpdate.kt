/*
 * Saves the given audio ducking flag to the view model's core preferences when invoked.
 */
package composables.settings.sound

class AudioDuckingUpdate(private val viewModel: SoundViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        viewModel.corePreferencesRepository.audioDucking.save(enabled)
    }
}
