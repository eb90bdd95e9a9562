package emailpassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables3.EmailAndPassword
import app.ui.composables3.EmailAndPasswordUIState

/**
 * The e-mail and password form of the login screen: the password field shows [labelForgotPassword]
 * under it and [actionForgotPassword] at its end; done on the keyboard logs in ([onLoginClick]).
 */
@Composable
fun emailAndPassword(
    modifier: Modifier,
    labelEmail: String,
    labelEmailError: String,
    labelPassword: String,
    labelForgotPassword: @Composable () -> Unit,
    actionForgotPassword: @Composable () -> Unit,
    emailAndPassword: EmailAndPasswordUIState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLoginClick: () -> Unit,
) {
    EmailAndPassword(
        modifier = modifier,
        emailLabelText = labelEmail,
        emailErrorText = labelEmailError,
        passwordLabelText = labelPassword,
        supportingText = labelForgotPassword,
        trailingIcon = actionForgotPassword,
        emailAndPasswordUIState = emailAndPassword,
        onEmailChanged = onEmailChange,
        onPasswordChanged = onPasswordChange,
        onDoneAction = onLoginClick,
    )
}
