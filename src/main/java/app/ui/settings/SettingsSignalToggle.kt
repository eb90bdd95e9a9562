package app.ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme3.FMXTheme
import ui.listitem.switchItemWithColors

/**
 * A warning's on/off row: the signal's icons before its description and the switch. The switch works for a Pro
 * user (showInfoToUpgradeToPro carries the callers' Pro flag); for others a tap goes to onDorneDorClicked, which
 * shows the Pro banner. isEnabled off locks the row.
 */
@Composable
fun SettingsSignalToggle(
    modifier: Modifier,
    onToggleWarning: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    composables: List<@Composable RowScope.() -> Unit>,
    title: String,
    isEnabled: Boolean,
    showInfoToUpgradeToPro: Boolean,
    canBeEnabled: Boolean,
) {
    switchItemWithColors(
        modifier = modifier,
        title = title,
        checked = canBeEnabled,
        onCheckedChange = onToggleWarning,
        isEnabled = isEnabled,
        isProUser = showInfoToUpgradeToPro,
        onProClick = onDorneDorClicked,
        leadingContent = {
            Row(
                modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                composables.forEach { it() }
            }
        },
    )
}
