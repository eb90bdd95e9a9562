package app.ui.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonType

/**
 * A filled button of [type] (the kind of button, as the report button names it) in [role]'s colours, at the
 * regular size.
 */
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    type: ButtonType,
    role: ButtonRole,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    content: @Composable (BoxScope.() -> Unit),
) {
    FilledButton(
        modifier = modifier,
        role = role,
        size = ButtonSize.Regular,
        enabled = enabled,
        onClick = onClick,
        onLongClick = onLongClick,
        content = content,
    )
}
