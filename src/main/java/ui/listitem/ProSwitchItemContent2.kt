/*
 * Draws a switch aligned to the row's text baseline and styled with the shared SwitchStyles
 * colors. When pro is true, the switch is enabled and changes go through an
 * InvertedBooleanCallback remembered per callback and checked state. Otherwise the switch is shown
 * disabled with a NoOpBooleanCallback, still reflecting checked.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.switches.SwitchStyles

class ProSwitchItemContent2(
    val pro: Boolean,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        // alignByBaseline is a RowScope modifier, which is why invoke needs the RowScope receiver,
        // and alpha(1f) keeps the switch fully opaque.
        val alignedModifier = Modifier
            .alpha(1f)
            .alignByBaseline()
        val switchColors = SwitchStyles.switchColors
        if (pro) {
            val onCheckedChange1 =
                remember(onCheckedChange, checked) { InvertedBooleanCallback(onCheckedChange, checked) }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange1,
                modifier = alignedModifier,
                enabled = true,
                colors = switchColors,
            )
        } else {
            val onCheckedChange1 =
                remember { NoOpBooleanCallback() }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange1,
                modifier = alignedModifier,
                enabled = false,
                colors = switchColors,
            )
        }
    }
}
