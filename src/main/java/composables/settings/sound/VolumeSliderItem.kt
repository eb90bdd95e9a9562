package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui2.fmxSlider
import androidx.compose.ui.semantics.popup

internal class VolumeSliderItem(
    private val state: SoundViewModel.SoundUIState,
    private val onChange: (Float) -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Progress runs from 0 to 100, unlike the delay slider's 0 to 4000. The popup semantics
        // describe this slider to accessibility services.
        fmxSlider(
            modifier = Modifier.semantics {
                popup()
            },
            value = state.volumeItem.value,
            onValueChange = onChange,
            valueRange = 0f..100f,
            thumb = { }
        )
    }
}
