package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import app.ui.composables3.defaultItem
import theme3.FMXTheme

/**
 * The header row of ComposableHeaderItem: [title] between [leadingContent] and
 * [trailingContent], and [intermediateContent] under the row, [width] below it.
 */
@Composable
fun DefaultSizedItem(
    modifier: Modifier,
    title: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
    width: Dp,
    leadingContent: @Composable RowScope.() -> Unit,
    trailingContent: @Composable RowScope.() -> Unit,
    intermediateContent: @Composable () -> Unit,
) {
    defaultItem(
        modifier = modifier,
        onClick = onClick,
        leading = leadingContent,
        content = title,
        trailingContent = trailingContent,
        trailingIcon = null,
        footer = {
            Spacer(modifier = Modifier.height(width))
            intermediateContent()
        },
    )
}

/** The header's title: ComposableHeaderItemContent's centred medium text. */
@Composable
fun RowScope.HeaderTitleContent(title: String, modifier: Modifier) {
    ComposableHeaderItemContent(modifier = modifier, text = title).invoke(this)
}

/**
 * The header's switch, shown only when the header is [toggleable]; a disabled switch is drawn at
 * 20% opacity.
 */
@Composable
fun HeaderSwitchContent(
    modifier: Modifier,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean,
    toggleable: Boolean,
    checkedState: Boolean,
) {
    if (toggleable) {
        Switch(
            modifier = modifier.alpha(if (enabled) 1f else 0.2f),
            checked = checkedState,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
            colors = FMXTheme.getSwitchColors(),
        )
    }
}

/**
 * The header with a row of icons before its title ([icons] drawn in a row under the title line):
 * IconHeaderItem under the header's name.
 */
@Composable
fun ComposableHeaderItem(
    modifier: Modifier,
    onCheckedChange: ((Boolean) -> Unit)?,
    onClick: (() -> Unit)?,
    icons: List<@Composable () -> Unit>,
    title: String,
    toggleable: Boolean,
    enabled: Boolean,
    checked: Boolean,
) {
    IconHeaderItem(
        modifier = modifier,
        onCheckedChange = onCheckedChange,
        callback = onClick,
        items = icons,
        text = title,
        showSwitch = toggleable,
        enabled = enabled,
        initiallyChecked = checked,
    )
}
