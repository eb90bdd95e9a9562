/*
 * Draws the volume slider and reports each new value through onChange, both for drag changes and
 * for set-progress requests from accessibility services.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui2.fmxSlider
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.setProgress

internal class VolumeSliderItem(
    private val state: SoundViewModel.SoundUIState,
    private val onChange: (Float) -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Progress runs from 0 to 100, unlike the delay slider's 0 to 4000. The range semantics
        // describe this slider to accessibility services.
        fmxSlider(
            modifier = Modifier.semantics {
                // Reported progress uses the same state value that the slider shows.
                progressBarRangeInfo = ProgressBarRangeInfo(state.volumeItem.value, 0f..100f)
                // A service asking for 42 calls onChange(42f), and returning true reports the
                // action as handled. The value is passed on without clamping.
                setProgress { onChange(it); true }
            },
            value = state.volumeItem.value,
            onValueChange = onChange,
            valueRange = 0f..100f,
            thumb = { }
        )
    }
}
