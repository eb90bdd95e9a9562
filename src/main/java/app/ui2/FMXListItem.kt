package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables3.textItem

/**
 * A tappable list row with a title and optional leading and trailing content, without the default
 * arrow of textItem.
 */
@Composable
fun FMXListItem(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    enabled: Boolean = true,
) {
    textItem(
        modifier = modifier,
        text = title,
        leading = leadingContent,
        trailingContent = trailingContent,
        trailingIcon = null,
        enabled = enabled,
        onClick = onClick,
    )
}
