/*
 * Shows a medium-sized sound play button whose playing state follows a MutableStateFlow.
 * collectAsState recomposes on every emission for as long as the item stays in composition.
 */
package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import hazards.SoundPlayButton
import kotlinx.coroutines.flow.MutableStateFlow
import theme3.FMXTheme

class TestSoundItem(
    private val isPlaying: MutableStateFlow<Boolean>,
) {
    @Composable
    operator fun RowScope.invoke() {
        SoundPlayButton(FMXTheme.dimensions.icons.medium, isPlaying.collectAsState().value)
    }
}
