/*
 * Renders the onboarding flow by passing the context, every callback, the three view models and
 * the navigation controller to OnboardingNavHost, with a background drawn in the theme's primary
 * surface colour.
 */
@file:JvmName("OnboardingScreenKt")

package app.onboarding

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.feature.payment.ActivationViewModel
import theme3.FMXTheme
import onboarding.OnboardingViewModel
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding.navigation.OnboardingNavHost

@Composable
fun OnboardingScreen(
    context: Context,
    modifier: Modifier = Modifier,
    onSignInWithGoogle: () -> Unit,
    hasSubscription: Boolean,
    navController: NavHostController,
    loginRegisterViewModel: OnboardingLoginRegisterViewModel,
    onboardingViewModel: OnboardingViewModel,
    activate4411ViewModel: ActivationViewModel,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onLocationPermissionMaybeLater: () -> Unit,
    onFinishOnboarding: () -> Unit,
    onActivateProClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val colors = FMXTheme.colors
    val modifier2 = Modifier.background(colors.background.surface.primary)
    // The wrapper lambda is remembered with onFinishOnboarding as its key, so the same instance
    // survives recompositions until a different callback arrives; OnboardingNavHost receives both
    // this wrapper and the plain onFinishOnboarding.
    val onFinish = remember(onFinishOnboarding) { { onFinishOnboarding() } }
    // Arguments are positional, so their order must match OnboardingNavHost's parameter list; the
    // location-permission and finish callbacks all share the type () -> Unit, so swapping two of
    // them would still compile.
    OnboardingNavHost(
        context, modifier2, onSignInWithGoogle,
        hasSubscription,
        onLocationPermissionGranted,
        onLocationPermissionDenied,
        onLocationPermissionMaybeLater,
        onFinish,
        onFinishOnboarding,
        onActivateProClicked,
        loginRegisterViewModel,
        onboardingViewModel,
        activate4411ViewModel,
        navController,
        onBackPressed
    )
}
