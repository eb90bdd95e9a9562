package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.dimens.LocalDimensions

/**
 * A switch row with its own vertical padding. The label slot comes under the callers' names
 * ([textTitle], [title] or [content]; the first given is drawn); [isChecked] stands for [checked].
 * While [isLoading], the switch is not shown as interactive.
 */
@Composable
fun switchItemWithPadding(
    modifier: Modifier = Modifier,
    verticalPadding: Dp = LocalDimensions.current.listItem.verticalPadding,
    checked: Boolean? = null,
    isChecked: Boolean? = null,
    onCheckedChange: (Boolean) -> Unit,
    isSwitchEnabled: Boolean = true,
    showDivider: Boolean = false,
    isLoading: Boolean = false,
    textTitle: (@Composable RowScope.() -> Unit)? = null,
    title: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    val label = textTitle ?: title ?: content ?: {}
    SwitchItem(
        modifier = modifier,
        verticalPadding = verticalPadding,
        onCheckedChange = onCheckedChange,
        content = label,
        checked = checked ?: isChecked ?: false,
        enabled = isSwitchEnabled,
        showDivider = showDivider,
        interactive = !isLoading,
    )
}
