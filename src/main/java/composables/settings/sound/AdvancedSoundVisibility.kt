/*
 * Fills an animated visibility block with a defaultItem. Its content comes from DelaySliderItem,
 * built from the state and view model, and its value from DelayValueText. Clicking the item does
 * nothing.
 */
package composables.settings.sound

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.composables3.defaultItem
import composables.settings.sound.SoundViewModel.SoundUIState

class AdvancedSoundVisibility(
    private val state: SoundUIState,
    private val viewModel: SoundViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        defaultItem(
            onClick = {},
            content = { DelaySliderItem(state, viewModel)(this) },
            value = { DelayValueText(state)() }
        )
    }
}
