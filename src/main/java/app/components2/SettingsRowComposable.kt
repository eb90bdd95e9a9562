/*
 * Settings rows for Compose screens. SettingsRow lays out a full-width padded row with the label
 * at the start and optional content at the end. settingsRow and Header forward to it unchanged,
 * and Row turns an optional action text into secondary-coloured trailing text.
 */
package app.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme3.FMXTheme

/** A settings or menu row: its label, then the row's own content when it has one. */
object SettingsRowComposable {
    @JvmStatic
    @Composable
    fun SettingsRow(label: String, content: (@Composable () -> Unit)?) {
        // SpaceBetween puts the label at the start and the content at the end, both centred
        // vertically.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = FMXTheme.dimensions.spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = label, style = FMXTheme.typography.bodyLarge, color = FMXTheme.colors.textPrimary)
            content?.invoke()
        }
    }

    @Composable
    fun settingsRow(label: String, content: (@Composable () -> Unit)?) = SettingsRow(label, content)

    @Composable
    fun Header(title: String, content: (@Composable () -> Unit)?) = SettingsRow(title, content)

    /**
     * A null actionText gives null content, so only the title is shown.
     */
    @Composable
    fun Row(title: String, actionText: String?) =
        SettingsRow(title, actionText?.let { text -> { Text(text = text, color = FMXTheme.colors.textSecondary) } })
}
