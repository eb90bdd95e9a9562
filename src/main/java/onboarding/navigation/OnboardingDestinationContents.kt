/*
 * Binds three onboarding destinations to their screens by turning each screen callback into calls
 * on the shared OnboardingLoginRegisterViewModel, the OnboardingViewModel's events and the
 * NavHostController. Login and register use the same login view model, so the register content
 * switches it into register mode and the secure flag on entry and puts both back when it leaves.
 * Landing sends e-mail users to Login, a successful registration goes on through
 * FinishOrAskLocationAction, and the location content always ends at ProPurchase.
 */
package onboarding.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.onboarding2.OnboardingLocationScreen
import onboarding.OnboardingViewModel
import onboarding.landing.OnboardingLandingScreen
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding.register.OnboardingRegisterScreen

/**
 * Landing: continue with Google or with e-mail, after the privacy sheet.
 */
@Composable
fun OnboardingLandingContent(
    onboardingViewModel: OnboardingViewModel,
    onSignInWithGoogle: () -> Unit,
    isGoogleLoading: Boolean,
    loginViewModel: OnboardingLoginRegisterViewModel,
    navController: NavHostController,
    onFinishOnboarding: () -> Unit,
) {
    // Keyed on Unit, this runs once each time the landing content enters composition, so the
    // splash event is not sent again on recomposition.
    LaunchedEffect(Unit) {
        onboardingViewModel.dispatchEvent("onboarding_app_splash")
    }
    // The e-mail path clears any leftover loading state and sets login mode before navigating,
    // because register may have left the shared view model in another state. remember keeps one
    // OnboardingAction per view model across recompositions.
    OnboardingLandingScreen(
        onContinueWithGoogleClicked = {
            onboardingViewModel.logEvent("onboarding_account_start_google" to "")
            onSignInWithGoogle()
        },
        googleVisible = isGoogleLoading,
        onContinueWithEmailClicked = {
            loginViewModel.setLoading(false)
            loginViewModel.enableLogin()
            onboardingViewModel.dispatchEvent("onboarding_app_loginmail")
            navController.navigate(OnboardingDestinations.Login) { launchSingleTop = true }
        },
        onPrivacyAccepted = { OnboardingPrivacyAction(navController.context, onboardingViewModel).invoke() },
        onSkipClicked = onFinishOnboarding,
        onPrivacySheetOpened = remember(onboardingViewModel) { OnboardingAction(onboardingViewModel, 0) },
    )
}

/**
 * Register: create an account with e-mail and password; signed in, on to the location step.
 */
@Composable
fun OnboardingRegisterContent(
    loginViewModel: OnboardingLoginRegisterViewModel,
    onboardingViewModel: OnboardingViewModel,
    navController: NavHostController,
    context: Context,
    onFinishOnboarding: () -> Unit,
) {
    // Runs once on entry. It sets register mode and raises the flag the view model exposes while a
    // password is shown.
    LaunchedEffect(Unit) {
        loginViewModel.enableRegister()
        loginViewModel.setFlag(true)
        onboardingViewModel.dispatchEvent("onboarding_app_registermail")
    }
    // Leaving this destination lowers the flag and restores login mode, so the Login destination
    // reached next does not inherit register mode.
    DisposableEffect(Unit) {
        onDispose {
            loginViewModel.setFlag(false)
            loginViewModel.enableLogin()
        }
    }
    // Each collectAsState recomposes the screen when its flow changes. enableButtonLogin needs a
    // valid e-mail and a non-empty password, in either mode.
    val uiState = loginViewModel.uiState.collectAsState().value
    val isLoading = loginViewModel.isLoading.collectAsState().value
    val enableButton = loginViewModel.enableButtonLogin.collectAsState().value
    // onBackClick starts the registration. Only a true result moves on; a false one leaves the
    // user on this screen.
    OnboardingRegisterScreen(
        isLoading = isLoading,
        isEnabled = enableButton,
        state = uiState,
        onLoginClick = {
            loginViewModel.enableLogin()
            navController.navigate(OnboardingDestinations.Login) {
                // This pops everything above the start destination, so Register does not stay
                // under Login. launchSingleTop avoids putting a second Login on top.
                popUpTo(navController.graph.startDestinationId)
                launchSingleTop = true
            }
        },
        onBackClick = {
            loginViewModel.register { registered ->
                if (registered) FinishOrAskLocationAction(context, onFinishOnboarding, navController).invoke()
            }
        },
        onEmailChange = { loginViewModel.updateEmail(it) },
        onPasswordChange = { loginViewModel.updatePassword(it) },
        onNavigateUp = { navController.popBackStack() },
    )
}

/**
 * Location: ask for the location permission, then offer Pro.
 */
@Composable
fun OnboardingLocationContent(
    navController: NavHostController,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onLocationPermissionMaybeLater: () -> Unit,
) {
    // A granted, denied or maybe-later answer first reports to its own callback and then always
    // navigates to ProPurchase.
    OnboardingLocationScreen(
        onResult = { granted ->
            if (granted) onLocationPermissionGranted() else onLocationPermissionDenied()
            navController.navigate(OnboardingDestinations.ProPurchase)
        },
        onContinue = {
            onLocationPermissionMaybeLater()
            navController.navigate(OnboardingDestinations.ProPurchase)
        },
    )
}
