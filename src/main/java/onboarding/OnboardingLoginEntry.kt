/*
 * Shows the registration screen for the Register route, backed by the shared login/register view
 * model. The view model is in register mode while this entry is composed and returns to login mode
 * when the entry leaves. That way, the login screen finds it in login mode after a pop.
 * Registering runs LocationPermissionAction, and both the login link and the back button pop this
 * entry.
 */
package onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.routes.Register
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding.register.OnboardingRegisterScreen

internal class OnboardingLoginEntry(
    private val context: Context,
    private val state: MutableState<Boolean?>,
    private val backStack: NavBackStack<NavKey>,
    private val navigator: OnboardingViewModel,
    private val viewModel: OnboardingLoginRegisterViewModel,
) {
    @Composable
    operator fun invoke(it: Register) {
        LaunchedEffect(Unit) { viewModel.enableRegister() }
        // This runs whether the user goes back, taps the login link or the entry is dropped some
        // other way. Login mode is therefore restored on every exit.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.enableLogin()
            }
        }

        val uiState = viewModel.uiState.collectAsState().value
        val isLoading = viewModel.isLoading.collectAsState().value
        val enableButtonLogin = viewModel.enableButtonLogin.collectAsState().value
        // The location permission and the error are passed as State objects, not as values. The
        // remembered action then reads their current values when tapped, without being rebuilt;
        // the error reads 0 until its flow emits.
        val locationPermission =
            viewModel.locationPermission.collectAsState()
        val error = viewModel.error.collectAsState(0)

        OnboardingRegisterScreen(
            modifier = Modifier,
            isLoading = isLoading,
            enableRegisterButton = enableButtonLogin,
            state = uiState,
            onLoginAction = {
                viewModel.enableLogin()
                backStack.removeLastOrNull()
            },
            onRegisterAction = remember(viewModel, context, error, state, navigator, backStack, locationPermission) {
                LocationPermissionAction(context, error, state, locationPermission, backStack, navigator, viewModel)
            },
            onEmailChange = { viewModel.updateEmail(it) },
            onPasswordChange = { viewModel.updatePassword(it) },
            onBackAction = { backStack.removeLastOrNull() },
        )
    }
}
