/*
 * Provides two list header composables built on defaultItem. One shows a fixed 160 dp rounded
 * image with no padding around it. The other stacks a headline text, the given items and an
 * optional switch inside a rounded Column. In the second, one remembered checkedState is shared by
 * the row click and the switch, so both flip the same value and report it through onCheckedChange.
 */
package ui.listitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.composables3.defaultItem
import app.ui.dimens.LocalDimensions

@Composable
fun IconHeaderItem(
    modifier: Modifier,
    painter: Painter
) {
    defaultItem(
        modifier = modifier
            .padding(top = LocalDimensions.current.spacing.verticalPadding)
            .height(160.dp)
            .clip(RoundedCornerShape(LocalDimensions.current.cornerRadius.item)),
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
        leadingContent = {
            Image(painter = painter, contentDescription = null)
        },
        iconContent = { },
    )
}
@Composable
fun IconHeaderItem(
    modifier: Modifier = Modifier,
    onCheckedChange  : ((Boolean) -> Unit)? = null,
    callback  : (() -> Unit)? = null,
    items  : List<@Composable () -> Unit>,
    text : String? = null,
    showSwitch : Boolean = false,
    enabled : Boolean = true,
    initiallyChecked: Boolean = false,
) {

    // Remembered without keys, so initiallyChecked only seeds the first composition and later
    // changes to it are ignored.
    val checkedState = remember { mutableStateOf(initiallyChecked) }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(LocalDimensions.current.cornerRadius.item)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Captured so the switch, composed inside defaultItem's trailing slot, can still use the
        // Column's align.
        val columnScope = this
        val verticalPadding = LocalDimensions.current.spacing.verticalPadding
        // Clicking the row toggles the switch when it is shown and enabled, otherwise runs the callback
        val onClick: () -> Unit = remember(showSwitch, enabled, onCheckedChange, callback) {
            {
                // Example: with showSwitch and enabled true and the state false, a click sets it
                // true and calls onCheckedChange(true); with enabled false, only callback runs.
                if (showSwitch && enabled) {
                    checkedState.value = !checkedState.value
                    onCheckedChange?.invoke(checkedState.value)
                } else {
                    callback?.invoke()
                }
            }
        }
        // Only the column takes the caller's modifier; the row, the headline text and the switch
        // each start from a plain Modifier.
        defaultItem(
            modifier = Modifier,
            onClick = onClick,
            verticalPadding = verticalPadding,
            headlineContent = {
                Text(text = text.orEmpty(), modifier = Modifier)
            },
            iconContent = { },
            supportingContent = {
                items.forEach { item -> item() }
            },
            trailingContent = {
                HeaderSwitchContent(enabled = enabled, onCheckedChange = onCheckedChange, checkedState = checkedState, showSwitch = showSwitch, modifier = Modifier, columnScope = columnScope)()
            },
        )
    }
}
