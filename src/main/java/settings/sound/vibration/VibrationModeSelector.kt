/*
 * Lists one radio row for each VibrateMode except NEVER, in declaration order, and marks the mode
 * equal to selectedMode. Tapping either the row or its radio button reports that row's mode.
 */
package settings.sound.vibration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.options.VibrateMode
import language.stringResourceLocale
import theme3.FMXTheme

/**
 * The vibration strengths to choose from while vibration is on (every mode but NEVER, which the switch
 * stands for); a tap selects one.
 */
@Composable
fun VibrationModeSelector(selectedMode: VibrateMode, onModeSelected: (VibrateMode) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // If selectedMode is NEVER, no row shows as selected, because NEVER is filtered out before
        // the rows are drawn.
        VibrateMode.entries.filter { it != VibrateMode.NEVER }.forEach { mode ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onModeSelected(mode) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Neither tap target checks for the current selection, so tapping the mode already
                // selected calls onModeSelected again with the same value.
                RadioButton(selected = mode == selectedMode, onClick = { onModeSelected(mode) })
                Text(text = stringResourceLocale(mode.titleRes), color = FMXTheme.colors.textPrimary)
            }
        }
    }
}
