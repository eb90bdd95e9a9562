/*
 * Shows a play button sized from LocalDimensions whose state is the flow's current value, which
 * must be a Boolean or the cast throws.
 */
package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.flow.MutableStateFlow
import hazards.SoundPlayButton

@Composable
fun RowScope.DeviceSettingsTestSoundItem(state: MutableStateFlow<*>) {
    val value: Boolean = (state.collectAsState().value) as Boolean
    SoundPlayButton(LocalDimensions.current.iconSizes.playButton, value)
}
