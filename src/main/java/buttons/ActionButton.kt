package buttons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import app.ui.composables.FilledButton

/** A filled button in the colours of its [style], as large as [size], with its own [content]. */
@Composable
fun ActionButton(
    modifier: Modifier,
    style: ButtonStyle,
    size: ButtonSize,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val role = when (style) {
        ButtonStyle.Secondary -> ButtonRole.Secondary
        ButtonStyle.Standard -> ButtonRole.Neutral
        ButtonStyle.Primary, ButtonStyle.Filled -> ButtonRole.Primary
    }
    FilledButton(modifier = modifier, role = role, size = size, enabled = enabled, onClick = onClick, content = content)
}
