package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.composables.FilledButton
import language.stringResourceLocale
import rge.tech.usuarios.R

/** The continue button with its own [content] (the pricing footer's form), inset by its size's padding, which [contentPadding] names. */
@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    FilledButton(modifier = modifier, role = ButtonRole.ActionButtonColors, size = ButtonSize.Large, onClick = onClick) {
        content()
    }
}

/** The continue button's label. */
@Composable
fun ContinueButtonText() {
    Text(stringResourceLocale(R.string.common_continue))
}
