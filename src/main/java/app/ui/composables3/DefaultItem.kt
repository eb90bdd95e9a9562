package app.ui.composables3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import theme3.FMXTheme

/**
 * A list row on defaultItem: an optional leading box ([modifier2], holding [leadingContent], or
 * an empty [modifier3] shape when there is none), the title [text] over an optional [desc] and
 * [rowContent], the trailing content and, with [showArrow], the chevron; [showDivider] draws a
 * line under the row.
 */
@Composable
fun DefaultItem(
    modifier: Modifier = Modifier,
    modifier2: Modifier? = null,
    modifier3: Modifier = Modifier,
    title: String = "",
    text: String = title,
    desc: String? = null,
    titleStyle: TextStyle = TextStyle.Default,
    fontSize: TextUnit = TextUnit.Unspecified,
    leadingContent: (@Composable () -> Unit)? = null,
    rowContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    showArrow: Boolean = true,
    showDivider: Boolean = false,
    onClick: () -> Unit,
) {
    val leading: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)? =
        if (leadingContent == null && modifier2 == null) null else {
            {
                Box(modifier2 ?: Modifier, contentAlignment = Alignment.Center) {
                    if (leadingContent != null) leadingContent() else Box(modifier3)
                }
            }
        }
    defaultItem(
        modifier = modifier,
        onClick = onClick,
        leading = leading,
        content = {
            Column {
                Text(
                    text = text,
                    style = titleStyle,
                    fontSize = fontSize,
                    color = FMXTheme.colors.textPrimary,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                if (desc != null) {
                    Text(text = desc, color = FMXTheme.colors.textSecondary, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
                }
                rowContent?.invoke()
            }
        },
        trailingContent = trailingContent?.let { content -> { content() } },
        showTrailingIcon = showArrow,
        footer = if (showDivider) {
            { HorizontalDivider() }
        } else null,
    )
}
