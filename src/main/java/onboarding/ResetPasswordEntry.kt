/*
 * Shows the login screen for the Login route while putting the shared login/register view model
 * into reset-password mode, and returns it to login mode when the entry leaves composition. It
 * owns a local flag for the email-sent dialog, which is drawn above the screen. The login,
 * register and reset actions each go to a separate action object. The emailSentState from the
 * constructor goes to LoginAction, while the dialog flag is created here.
 */
package onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.routes.Login
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding.login.OnboardingLoginScreen
import rge.tech.usuarios.R
import ui.dialogs.MessageDialog

internal class ResetPasswordEntry(
    private val context: Context,
    private val emailSentState: MutableState<Boolean?>,
    private val backStack: NavBackStack<NavKey>,
    private val navigator: OnboardingViewModel,
    private val viewModel: OnboardingLoginRegisterViewModel,
) {
    @Composable
    operator fun invoke(it: Login) {
        LaunchedEffect(Unit) { viewModel.enableResetPassword() }
        DisposableEffect(Unit) { onDispose { viewModel.enableLogin() } }
        val state = viewModel.uiState.collectAsState().value
        val isLoading = viewModel.isLoading.collectAsState().value
        val enableButtonLogin = viewModel.enableButtonLogin.collectAsState().value
        // Kept as State: the login action reads it when invoked
        val error = viewModel.error.collectAsState(0)
        // The flag is remembered per composition, so it resets to false if the entry is left and
        // then re-entered. Nothing in this method sets it to true; DismissDialogAction receives
        // the same object.
        val showEmailSentDialog = remember { mutableStateOf(false) }
        // Cancel and confirm both just clear the flag, so the dialog closes either way.
        if (showEmailSentDialog.value) {
            MessageDialog(
                title = stringResource(R.string.email_sent),
                message = stringResource(R.string.reset_password_dialog_description),
                drawableRes = R.drawable.ic_check_norsavex,
                onCancel = { showEmailSentDialog.value = false },
                onConfirm = { showEmailSentDialog.value = false },
                confirmText = stringResource(R.string.action_close),
            )
        }
        OnboardingLoginScreen(
            modifier = Modifier,
            isLoading = isLoading,
            enableButtonLogin = enableButtonLogin,
            state = state,
            onResetPasswordAction = remember(viewModel) { DismissDialogAction(viewModel, showEmailSentDialog) },
            onRegisterAction = remember(viewModel, backStack) { RegisterNavigationAction(viewModel, backStack) },
            onLoginAction = remember(viewModel, context, error, emailSentState, navigator, backStack) {
                LoginAction(viewModel, context, backStack, error, emailSentState, navigator)
            },
            onEmailChange = { viewModel.updateEmail(it) },
            onPasswordChange = { viewModel.updatePassword(it) },
            onBackAction = { backStack.removeLastOrNull() },
        )
    }
}
