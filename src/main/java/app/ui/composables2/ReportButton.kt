/*
 * Wraps FilledButton with fixed action colors and elevation, a 180 dp width and
 * ReportButtonContent as its content. The visible flag drives that content and decides whether
 * long clicks are handled.
 */
package app.ui.composables2

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonType
import app.ui.composables.FilledButton

@Composable
fun ReportButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    visible: Boolean
) {
    FilledButton(
        modifier = modifier.width(width = 180.dp),
        type = ButtonType.ActionButtonColors,
        role = ButtonRole.ActionButtonElevation,
        onClick = onClick,
        onLongClick = if (visible) onLongClick else null,
        content = {
            ReportButtonContent(
                text = text,
                visible = visible
            )
        }
    )
}
