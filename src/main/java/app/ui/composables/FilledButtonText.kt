package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize

/**
 * A filled button showing [text] (or a progress indicator while [loading]). The role sets the
 * colours and the size the height; callers name them either role/size or colors/elevation, and the text text or title.
 */
@Composable
fun FilledButtonText(
    modifier: Modifier = Modifier,
    text: String = "",
    colors: ButtonRole = ButtonRole.Primary,
    elevation: ButtonColors2 = ButtonColors2.ActionButtonElevation,
    role: ButtonRole = colors,
    size: ButtonSize = elevation.toButtonSize(),
    enabled: Boolean = true,
    loading: Boolean = false,
    title: String? = null,
    onClick: () -> Unit,
) {
    FilledButton(
        modifier = modifier,
        text = title ?: text,
        role = role,
        size = size,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
    )
}
