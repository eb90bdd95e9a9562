/*
 * Shows the audio delay as a label, converting the stored value to seconds before inserting it
 * into the amount_sound_delay string.
 */
package composables.settings.sound

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import theme3.FMXTheme
import rge.tech.usuarios.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser

internal class DelayValueText(
    private val state: SoundViewModel.SoundUIState
) {
    @Composable
    operator fun invoke() {
        val delayValue = stringResource(
            id = R.string.amount_sound_delay,
            String.format("%.2f", state.audioDelay.value / 1000)
        )
        Text(
            modifier = Modifier.semantics {
                invisibleToUser()
            },
            text = delayValue,
            color = FMXTheme.colors.textPrimary,
        )
    }
}
