/*
 * Hosts the onboarding navigation graph, starting at the Landing destination. NavHostGraph builds
 * the graph from the view models, callbacks, context and pro status. The builder lambda is
 * remembered against all of these values, so the graph is rebuilt only when one of them changes.
 */
package onboarding.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ui.prostatus.rememberProStatus
import onboarding.OnboardingViewModel
import onboarding.login.OnboardingLoginRegisterViewModel
import app.feature.payment.ActivationViewModel

@Composable
fun OnboardingNavHost(
    context: Context,
    modifier: Modifier,
    onSignInWithGoogle: () -> Unit,
    registerEnabled: Boolean,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onLocationPermissionMaybeLater: () -> Unit,
    onSkipClicked: () -> Unit,
    onFinishOnboarding: () -> Unit,
    onActivateProClicked: () -> Unit,
    onboardingLoginRegisterViewModel: OnboardingLoginRegisterViewModel,
    onboardingViewModel: OnboardingViewModel,
    activate4411ViewModel: ActivationViewModel,
    navController: NavHostController,
    onBackPressed: () -> Unit
) {

    // Pro status is held here and passed to the graph both as a remember key and as an argument,
    // so a change in it rebuilds the graph.
    val proState = rememberProStatus()

    NavHost(
        navController = navController,
        startDestination = OnboardingDestinations.Landing,
        modifier = modifier,
        builder = remember(
            onboardingViewModel,
            onSignInWithGoogle,
            registerEnabled,
            onboardingLoginRegisterViewModel,
            navController,
            onFinishOnboarding,
            onLocationPermissionGranted,
            onLocationPermissionDenied,
            onLocationPermissionMaybeLater,
            context,
            onBackPressed,
            proState,
            onActivateProClicked
        ) {
            // The argument order must match NavHostGraph's parameter list. The remember keys above
            // list the same values, so a new parameter added here also needs a matching key, or
            // the graph keeps using the stale value.
            NavHostGraph(
                onboardingViewModel,
                onSignInWithGoogle,
                registerEnabled,
                onboardingLoginRegisterViewModel,
                navController,
                onFinishOnboarding,
                onLocationPermissionGranted,
                onLocationPermissionDenied,
                onLocationPermissionMaybeLater,
                context,
                onBackPressed,
                proState,
                onActivateProClicked
            )
        }
    )
}
