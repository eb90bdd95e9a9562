package onboarding.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

/** The password field's "forgot password" line; a tap opens the reset ([onClick]). */
@Composable
internal fun ForgotPasswordLabel(onClick: () -> Unit) {
    Text(
        text = stringResourceLocale(R.string.forgot_password),
        modifier = Modifier.clickable(onClick = onClick),
        color = FMXTheme.colors.accentPrimary,
    )
}

/** The password field's trailing button that opens the reset too. */
@Composable
internal fun ForgotPasswordAction(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Info, contentDescription = stringResourceLocale(R.string.forgot_password))
    }
}

/** The login screen's semantics: 0 the login button, else the create-account line. */
internal class DrawerBinding(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = if (kind == 0) "Login button" else "Create account"
    }
}

/** The login button as the login screen names its look: the role as colors, the size as its elevation. */
@Composable
internal fun FilledButton(
    modifier: Modifier,
    colors: ButtonRole,
    elevation: ButtonColors2,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    app.ui.composables.FilledButton(
        modifier = modifier,
        role = colors,
        size = elevation.toButtonSize(),
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}
