/*
 * Holds switch state and flags, and draws a themed Switch aligned to the row's text baseline.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import theme3.FMXTheme

class SwitchItemTextContent(
    val onCheckedChange: ((Boolean) -> Unit)?,
    val checked: Boolean,
    val enabled: Boolean,
    val withDescription: Boolean
) {
    @Composable
    fun RowScope.Content() {
        Switch(
            modifier = Modifier
                .alignByBaseline(),
            checked = checked,
            onCheckedChange = remember(enabled, false, withDescription, onCheckedChange, checked) {
                { _: Boolean ->
                    if (enabled || withDescription) onCheckedChange?.invoke(!checked)
                }
            },
            enabled = enabled,
            colors = FMXTheme.switchColors,
        )
    }
}
