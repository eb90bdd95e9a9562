/*
 * Registers the onboarding screens on the navigation entry provider and supplies the routine that
 * ends onboarding. The back stack, context, Pro status and both view models are read once in
 * OnboardingEntries and passed to every screen, so all entries share the same view model
 * instances. finishOnboarding is the common exit used by the login flow and the finish actions.
 */
package onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import backstack.LocalNavBackStack
import onboarding.login.OnboardingLoginRegisterViewModel
import navigation.popUpToEntry
import prostatus.rememberProStatus
import routes.AppRoute
import app.navigation.routes.MainNavigationRoute

@Composable
fun EntryProviderScope<NavKey>.OnboardingEntries() {
    val backStack =
        LocalNavBackStack.current
    val context = LocalContext.current
    val isPro = rememberProStatus()

    val onboardingViewModel: OnboardingViewModel = hiltViewModel()
    val loginRegisterViewModel: OnboardingLoginRegisterViewModel = hiltViewModel()

    entry<MainNavigationRoute.Landing> {
        OnboardingEntry(onboardingViewModel, loginRegisterViewModel, context, backStack)
    }

    entry<MainNavigationRoute.Login> {
        ResetPasswordRoute(context, isPro, backStack, onboardingViewModel, loginRegisterViewModel)
    }

    entry<MainNavigationRoute.Register> {
        OnboardingLoginRoute(context, isPro, backStack, onboardingViewModel, loginRegisterViewModel)
    }

    entry<MainNavigationRoute.Location2> {
        PermissionEntry(context, isPro, backStack, onboardingViewModel, loginRegisterViewModel)
    }

    entry<MainNavigationRoute.OnboardingProPurchase> {
        OnboardingProRoute(backStack, onboardingViewModel, isPro, context)
    }

    entry<MainNavigationRoute.ThanksRoute> {
        ThanksEntry(onboardingViewModel, context, backStack)
    }
}

fun finishOnboarding(
    context: Context,
    navigator: NavBackStack<NavKey>,
    viewModel: OnboardingViewModel
) {
    viewModel.completeOnboarding(context)
    // Overwriting index 0 puts AppRoute.Main at the bottom of the stack. NavBackStack is a
    // MutableList, so this throws IndexOutOfBoundsException on an empty stack.
    navigator[0] = AppRoute.Main
    navigator.popUpToEntry(AppRoute.Main, false)
}
