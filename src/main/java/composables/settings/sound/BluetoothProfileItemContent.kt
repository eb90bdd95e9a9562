/*
 * Builds the row content for the bluetooth profile setting. It is a two-option toggle labelled
 * with the localized A2DP and HSP texts. The selection is derived from the screen state, and each
 * choice is passed on to the view model.
 */
package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.model.options.AudioOutputType
import app.ui2.FMXMultiToggleButton
import language.stringResourceLocale

// Toggle between the A2DP and HSP bluetooth profiles
fun bluetoothProfileItemContent(
    screenState: SoundViewModel.SoundUIState,
    viewModel: SoundViewModel,
): @Composable RowScope.() -> Unit =
    {
        FMXMultiToggleButton(
            modifier = Modifier.semantics { },
            options =
                listOf(
                    stringResourceLocale(AudioOutputType.A2DP.textRes),
                    stringResourceLocale(AudioOutputType.HSP.textRes),
                ),
            selectedOption =
                if (screenState.bluetoothProfile == AudioOutputType.HSP) {
                    // The selected label must be the same localized text used in the options list,
                    // or the toggle would match neither option.
                    stringResourceLocale(AudioOutputType.HSP.textRes)
                } else {
                    // Any profile value other than HSP falls back to showing A2DP as selected.
                    stringResourceLocale(AudioOutputType.A2DP.textRes)
                },
            onOptionSelected = { selected -> viewModel.onBluetoothProfileSelected(selected) },
        )
    }
