package items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables3.defaultItem as listItem

/**
 * A list row with a [title] (at most [titleMaxLines] lines), an optional [additionalContent] after
 * it and an optional trailing [icon]: [app.ui.composables3.defaultItem] in the slots the about
 * screen fills.
 */
@Composable
fun defaultItem(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    title: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
    additionalContent: (@Composable RowScope.() -> Unit)? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit,
) {
    listItem(
        modifier = modifier,
        onClick = onClick,
        content = { Text(text = title, modifier = textModifier, maxLines = titleMaxLines) },
        trailingContent = additionalContent,
        trailingIcon = icon,
    )
}
