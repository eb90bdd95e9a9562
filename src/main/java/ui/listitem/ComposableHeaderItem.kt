/*
 * Draws a clipped, rounded list header whose row click either runs onClick or toggles a local
 * checked state and reports it. The click handler and a trailing switch share checkedState, which
 * starts from checked. DefaultSizedItem lays out the title, the extra content and the switch.
 */
package ui.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import theme3.FMXTheme

@Composable
@Suppress("ModifierWithoutDefault")
fun ComposableHeaderItem(
    modifier: Modifier,
    onCheckedChange: ((Boolean) -> Unit)?,
    onClick: ( () -> Unit)?,
    title: String,
    enabled: Boolean,
    toggleable: Boolean,
    checked: Boolean,
    content: @Composable () -> Unit,
) {
    // remember has no key, so after the first composition this copy ignores new checked values and
    // changes only when clickAction flips it.
    var checkedState by remember { mutableStateOf(checked) }

    Column(
        modifier = modifier.clip(shape = RoundedCornerShape(FMXTheme.dimensions.shapes.medium)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val borderWidth = FMXTheme.dimensions.spacing.small

        // The lambda is rebuilt only when one of these inputs changes. checkedState is not a key,
        // yet the lambda reads it through the delegate, so it sees the current value.
        val clickAction: () -> Unit = remember(
            enabled,
            toggleable,
            onCheckedChange,
            onClick,
        ) {
            {
                // A disabled item ignores clicks. Example: enabled and toggleable, with onClick
                // null and checkedState false, gives checkedState true and then
                // onCheckedChange(true).
                if (enabled) {
                    if (toggleable) {
                        // When toggleable, onClick wins; onCheckedChange runs only if onClick is
                        // null, after checkedState is flipped, and receives the new value.
                        if (onClick != null) onClick()
                        else {
                            checkedState = !checkedState
                            onCheckedChange?.invoke(checkedState)
                        }
                    } else onClick?.invoke()
                }
            }
        }

        // The switch gets onCheckedChange directly, along with the local checkedState.
        DefaultSizedItem(
            modifier = Modifier,
            title = {
                HeaderTitleContent(
                    title = title,
                    modifier = Modifier
                )
            },
            onClick = clickAction,
            width = borderWidth,
            leadingContent = {},
            trailingContent = { HeaderSwitchContent(
                modifier = Modifier,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                toggleable = toggleable,
                checkedState = checkedState,
            ) },
            intermediateContent = { content() },
        )


    }
}
