package onboarding.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dialogs.AppDialog
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding.login.OnboardingLoginScreen
import rge.tech.usuarios.R

class OnboardingScreenContent(
    private val viewModel: OnboardingLoginRegisterViewModel,
    private val navController: NavHostController,
    private val context: Context,
    private val onPermissionGranted: () -> Unit,
    private val onLoginRequested: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Keyed on Unit, so it runs once each time this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            EnableLocationFlagEffect(viewModel)
        }

        DisposableEffect(Unit) {
            // Runs once on entry; onDispose is empty, so nothing is undone when the screen leaves.
            NightmodeEffect(viewModel)
            onDispose { }
        }

        val uiState = viewModel.uiState.collectAsState()
        val errorResId = viewModel.isLoading.collectAsState()
        val triggerLogin = viewModel.hasServerIssue.collectAsState()
        viewModel.loginState.collectAsState(initial = 0)
        val serverIssueState = viewModel.accountState.collectAsState()
        val socialLoginState = viewModel.loginErrorCode.collectAsState()
        // Plain remember, so the popup flag resets if the composition is recreated.
        val onShowForgotPasswordPopup = remember { mutableStateOf(false) }

        // Confirmation after the password reset mail was sent
        if (onShowForgotPasswordPopup.value) {
            AppDialog(
                title = stringResource(R.string.email_sent),
                secondaryText = stringResource(R.string.reset_password_dialog_description),
                customIcon = R.drawable.ic_check_norsavex,
                onDismiss = { onShowForgotPasswordPopup.value = false },
                onPrimaryClick = { onShowForgotPasswordPopup.value = false },
                primaryText = stringResource(R.string.action_close)
            )
        }

        // The arguments are positional, so their order must match OnboardingLoginScreen's
        // parameter list.
        OnboardingLoginScreen(
            Modifier,
            errorResId.value,
            triggerLogin.value,
            uiState.value,
            { viewModel.resetPassword { onShowForgotPasswordPopup.value = true } },
            {
                // The register click is recorded with the current accountState value before
                // navigating.
                viewModel.onRegisterClick(serverIssueState.value)
                navController.navigate(OnboardingDestinations.Register)
            },
            {
                // A new handler is built on each login request. It reads loginErrorCode through
                // socialLoginState when invoked.
                viewModel.login(
                    PermissionResultHandler(context, socialLoginState, navController, onPermissionGranted, viewModel)
                )
            },
            { viewModel.updateEmail(it) },
            { viewModel.updatePassword(it) },
            {
                // Loading is cleared before handing control to onLoginRequested.
                viewModel.setLoading(false)
                onLoginRequested()
            }
        )
    }
}
