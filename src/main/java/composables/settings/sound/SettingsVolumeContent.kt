/*
 * Shows the volume description's emoji as a single themed Text, with the description's flags
 * choosing bold weight and alert or primary colour.
 */
package composables.settings.sound

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose3.getThemeFloat
import theme3.getThemeFontSize
import composables.settings.sound.SoundViewModel.SoundUIState
import theme3.FMXTheme

class SettingsVolumeContent(private val state: SoundUIState) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Text(
            text = state.volumeItem.volumeDescription.emoji,
            fontSize = getThemeFontSize(),
            fontWeight = if (state.volumeItem.volumeDescription.makeAdditionTextBold) FontWeight.Bold else null,
            textAlign = TextAlign.Start,
            color = if (state.volumeItem.volumeDescription.makeRed) FMXTheme.colors.palette()
                .text()
                .alert() else FMXTheme.colors.palette().text().primary(),
            modifier = Modifier.padding(top = getThemeFloat())
        )
    }
}
