/*
 * Builds the login destination of the onboarding graph from a shared view model and navigation
 * controller. A view-model flag stays set while this content is in composition and is cleared
 * again on disposal. Four view-model flows are collected as Compose state and passed into
 * OnboardingLoginScreen, whose callbacks update the view model, go to registration or start login.
 * Sign-in hands the view model a PermissionResultHandler, which decides where to go once login
 * reports back. A successful password reset opens a confirmation dialog.
 */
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
import ui.dialogs.FMDialog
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
        // The password is on screen while this content shows: keep it off screenshots.
        LaunchedEffect(Unit) {
            viewModel.setFlag(true)
        }

        // Pairs with the effect above so the flag is true only while this content is composed;
        // leaving the destination resets it.
        DisposableEffect(Unit) {
            onDispose { viewModel.setFlag(false) }
        }

        val uiState = viewModel.uiState.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val enableButtonLogin = viewModel.enableButtonLogin.collectAsState()
        val socialLoginState = viewModel.errorCode.collectAsState()
        // The remembered popup flag survives recomposition but starts false again whenever this
        // content re-enters composition.
        val onShowForgotPasswordPopup = remember { mutableStateOf(false) }

        // Confirmation after the password reset mail was sent
        if (onShowForgotPasswordPopup.value) {
            // Dismissing the dialog and pressing its close button both just hide it; nothing else
            // changes.
            FMDialog(
                title = stringResource(R.string.email_sent),
                description = stringResource(R.string.reset_password_dialog_description),
                iconRes = R.drawable.ic_check_norsavex,
                onDismiss = { onShowForgotPasswordPopup.value = false },
                onPrimaryAction = { onShowForgotPasswordPopup.value = false },
                primaryButtonText = stringResource(R.string.action_close)
            )
        }

        // The dialog opens only when resetPassword reports true. Create-account calls
        // enableRegister before navigating to Register. The register action clears loading before
        // handing off to onLoginRequested.
        OnboardingLoginScreen(
            modifier = Modifier,
            isEnabled = enableButtonLogin.value,
            isLoading = isLoading.value,
            uiState = uiState.value,
            onForgotPasswordClick = { viewModel.resetPassword { if (it) onShowForgotPasswordPopup.value = true } },
            onCreateAccountClick = {
                viewModel.enableRegister()
                navController.navigate(OnboardingDestinations.Register)
            },
            onSignInClick = {
                // A new handler is built on each login request. It reads errorCode through
                // socialLoginState when invoked.
                viewModel.login(
                    PermissionResultHandler(context, socialLoginState, navController, onPermissionGranted, viewModel)
                )
            },
            onEmailChange = { viewModel.updateEmail(it) },
            onPasswordChanged = { viewModel.updatePassword(it) },
            onRegisterClick = {
                viewModel.setLoading(false)
                onLoginRequested()
            }
        )
    }
}
