/*
 * Renders the sound-channel selector as a three-option toggle. The current choice is derived from
 * the flags in state.audioStreamChannel and shown by its label. Selections go to an
 * AudioStreamSettingLambda built from the view model.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.model.options.AudioStreamType
import app.settings.navigation.AudioStreamSettingLambda
import app.ui2.FMXMultiToggleButton
import androidx.compose.ui.semantics.invisibleToUser

internal class ChannelItem(
    private val state: SoundViewModel.SoundUIState,
    private val viewModel: SoundViewModel
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val channel = state.audioStreamChannel
        // Media takes precedence over alarm; anything else falls back to automatic
        val channelType = when {
            channel.media -> AudioStreamType.MEDIA
            channel.alarm -> AudioStreamType.ALARM
            channel.automatic -> AudioStreamType.AUTOMATIC
            else -> AudioStreamType.AUTOMATIC
        }
        FMXMultiToggleButton(
            modifier = Modifier.semantics {
                // Hides the toggle from accessibility services.
                invisibleToUser()
            },
            options = listOf(
                stringResource(AudioStreamType.AUTOMATIC.textRes),
                stringResource(AudioStreamType.ALARM.textRes),
                stringResource(AudioStreamType.MEDIA.textRes)
            ),
            modelName = stringResource(channelType.textRes),
            onOptionSelected = AudioStreamSettingLambda(viewModel, 1),
        )
    }
}
