/*
 * Draws the audio-delay slider, reading the current value from state.audioDelay and passing every
 * change straight to viewModel.setAudioDelay.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui2.fmxSlider
import androidx.compose.ui.semantics.invisibleToUser

internal class DelaySliderItem(
    private val state: SoundViewModel.SoundUIState,
    private val viewModel: SoundViewModel
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val progress = state.audioDelay.value
        fmxSlider(
            modifier = Modifier.semantics {
                // Removes the slider from the accessibility tree, so it exposes no range or
                // set-progress semantics.
                invisibleToUser()
            },
            value = progress,
            onValueChange = viewModel::setAudioDelay,
            valueRange = 0f..4000f,
            thumb = { }
        )
    }
}
