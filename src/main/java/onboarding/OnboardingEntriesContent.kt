/*
 * Renders the onboarding landing screen for the Landing route and wires its callbacks to the
 * onboarding view model, the login/register session and the navigation back stack. On first
 * composition it sends the splash event, which records step 2 in the view model. Each callback
 * object is built inside remember, keyed on the dependencies it captures, so it keeps its identity
 * across recompositions and is rebuilt only when one of those changes. The loading flag comes from
 * the shared LoadingState flow, collected with lifecycle awareness.
 */
package onboarding

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.text.o3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.routes.Landing
import app.loading.LoadingState
import onboarding.landing.OnboardingLandingScreen
import onboarding.login.OnboardingLoginRegisterViewModel

class OnboardingEntriesContent(
    private val viewModel: OnboardingViewModel,
    private val session: OnboardingLoginRegisterViewModel,
    private val context: Context,
    private val backStack: NavBackStack<NavKey>,
) {

    @Composable
    operator fun invoke(it: Landing) {
        val ctx = LocalContext.current
        val activity = LocalActivity.current
        val scope = rememberCoroutineScope()
        val loading by LoadingState.loading.collectAsStateWithLifecycle()

        // Keyed on Unit, so the splash event fires once each time this screen enters composition
        // and not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.dispatchEvent("onboarding_app_splash")
        }
        // Takes both the composition-local context (ctx) and the injected context; both are keys,
        // so a change to either rebuilds the provider.
        val isRegistrationEnabledProvider =
            remember(viewModel, scope, session, activity, ctx, context, backStack) {
                IsRegistrationEnabledProvider(
                    viewModel,
                    scope,
                    session,
                    activity,
                    ctx,
                    backStack,
                    context
                )
            }
        val emailRegister = remember(viewModel, backStack) { EmailRegister(0, viewModel, backStack) }
        val emailLogin = remember(viewModel) { o3_2(viewModel, 3) }
        val googleLogin = remember(viewModel, context, backStack) { GoogleLogin(context, backStack, viewModel) }
        val actionAfterLocationPermissions =
            remember(viewModel) { ActionAfterLocationPermissions(viewModel) }

        // The first argument is passed by position as null; the rest are named.
        OnboardingLandingScreen(
            null,
            isRegistrationEnabled = isRegistrationEnabledProvider,
            loading = loading,
            onRegisterEmailClicked = emailRegister,
            onLoginEmailClicked = emailLogin,
            onLoginGoogleClicked = googleLogin,
            onLandingActionAfterLocationPermissions = actionAfterLocationPermissions,
        )
    }
}
