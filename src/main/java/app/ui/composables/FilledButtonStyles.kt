package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle

/** A filled text button in the colours of its [style] (the dialogs' form; FmxButton maps styles the same way). */
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle,
    size: ButtonSize,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = FilledButton(
    modifier = modifier,
    text = text,
    role = when (style) {
        ButtonStyle.Secondary -> ButtonRole.Secondary
        ButtonStyle.Standard -> ButtonRole.Neutral
        ButtonStyle.Primary, ButtonStyle.Filled -> ButtonRole.Primary
    },
    size = size,
    enabled = enabled,
    onClick = onClick,
)

/** A filled text button in its [role]'s colours, sized by [colors] (the sheets' form). */
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    text: String,
    role: ButtonRole,
    colors: ButtonColors2,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = FilledButton(
    modifier = modifier,
    text = text,
    role = role,
    size = colors.toButtonSize(),
    enabled = enabled,
    onClick = onClick,
)
