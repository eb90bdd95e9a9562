/*
 * Shows the location-permission onboarding step for the Location2 route and records that the step
 * was reached, once each time the entry enters composition. Both buttons get the same inputs: the
 * composition's context, the injected context, the back stack, the navigator, the error State and
 * the shared Boolean state. They pass these to LocationPermissionResult or
 * LocationMaybeLaterAction respectively.
 */
package onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.routes.Location2
import app.onboarding2.OnboardingLocationScreen
import onboarding.login.OnboardingLoginRegisterViewModel

internal class OnboardingPermissionEntry(
    private val context: Context,
    private val state: MutableState<Boolean?>,
    private val backStack: NavBackStack<NavKey>,
    private val navigator: OnboardingViewModel,
    private val viewModel: OnboardingLoginRegisterViewModel,
) {
    @Composable
    operator fun invoke(it: Location2) {
        LaunchedEffect(Unit) {
            navigator.trackLocationPermissionStep()
        }

        val localContext = LocalContext.current
        // The error starts at 0 until its flow emits. It is passed as State so that either action
        // reads the latest value at the moment it runs.
        val error = viewModel.error.collectAsState(0)
        OnboardingLocationScreen(
            onFinish = remember(
                navigator,
                localContext,
                error,
                state,
                context,
                backStack
            ) { LocationPermissionResult(localContext, backStack, navigator, error, state, context) },
            onMaybeLater = remember(
                navigator,
                error,
                state,
                localContext,
                context,
                backStack
            ) { LocationMaybeLaterAction(localContext, backStack, navigator, error, state, context) }
        )
    }
}
