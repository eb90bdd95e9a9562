package app.ui.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonColors2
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

/**
 * An icon-only filled button as the report rating card's thumbs buttons call it: [roleStyle]'s colours, the
 * size [colorStyle] stands for, and [endIconContent] as its content.
 */
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    roleStyle: ButtonRole,
    colorStyle: ButtonColors2,
    enabled: Boolean = true,
    onClick: () -> Unit,
    endIconContent: @Composable (BoxScope.() -> Unit),
) {
    FilledButton(
        modifier = modifier,
        role = roleStyle,
        size = colorStyle.toButtonSize(),
        enabled = enabled,
        onClick = onClick,
        content = endIconContent,
    )
}
