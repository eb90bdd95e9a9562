/*
 * Holds a checked value and a callback, and draws a themed Switch for them in a row.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import theme3.FMXTheme

class SwitchItemDefaultContent(
    val checked: Boolean,
    val onCheckedChange: ((Boolean) -> Unit)?,
) {


    @Composable
    fun RowScope.Content() {
        val alpha = 1f
        val modifier = Modifier
            .alpha(alpha)

        Switch(
            modifier = modifier,
            checked = checked,
            onCheckedChange = remember(
                true,
                false,
                true,
                onCheckedChange,
                checked,
            ) {
                NegatedBooleanCallback(value = checked, callback = onCheckedChange)
            },
            colors = FMXTheme.switchColors,
        )
    }

}
