/*
 * Draws a Material switch centred under a column header, hidden entirely when showSwitch is false.
 * Toggling writes the new value into the caller-owned checkedState before invoking
 * onCheckedChange, and a disabled switch is also faded to 20% opacity.
 */
package ui.listitem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import theme.switchColors
import theme3.FMXTheme

/**
 * Only callable inside a ColumnScope, which supplies the horizontal align modifier.
 */
@Composable
fun ColumnScope.HeaderIconSwitch(
    modifier: Modifier = Modifier,
    showSwitch: Boolean,
    enabled: Boolean,
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
) {
    // When false, nothing is emitted, so the switch takes no space.
    if (showSwitch) {
        // The fade is added to the caller's modifier, after anything the caller supplied.
        val iconHeaderSwitchModifier = modifier
            .alpha(if (enabled) 1f else 0.2f)
            .padding(start = FMXTheme.dimensions.spacing.medium, end = FMXTheme.dimensions.spacing.medium, top = FMXTheme.dimensions.spacing.medium)
            .align(Alignment.CenterHorizontally)

        Switch(
            checked = checkedState.value,
            // Keeps the local state in sync before notifying the caller
            onCheckedChange = remember(onCheckedChange) {
                { checked: Boolean ->
                    checkedState.value = checked
                    onCheckedChange(checked)
                }
            },
            modifier = iconHeaderSwitchModifier,
            enabled = enabled,
            colors = switchColors(),
        )
    }
}
