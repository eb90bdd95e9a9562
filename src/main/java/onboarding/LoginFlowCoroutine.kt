/*
 * Runs the Google sign-in from onboarding and routes the user afterwards, with
 * LoadingState.isLoading raised before signIn is called. On success it logs the login event and
 * records the Pro onboarding preference when Pro status allows. It then either finishes onboarding
 * or moves on to the location screen, depending on the fine-location permission. On failure it
 * shows the login error as the cases below decide. Both branches stop early once a non-null
 * activity is finishing or destroyed.
 */
package onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import auth.AuthError
import app.loading.LoadingState
import onboarding.login.OnboardingLoginRegisterViewModel
import navigation.popUpToEntry
import app.navigation.routes.MainNavigationRoute
import app.settings5.PreferenceKeys

suspend fun LoginFlowCoroutine(
    loginRegisterViewModel: OnboardingLoginRegisterViewModel,
    activity: Activity?,
    onboardingViewModel: OnboardingViewModel,
    context: Context,
    navigator: NavBackStack<NavKey>,
    appContext: Context,
) {
    LoadingState.isLoading = true
    loginRegisterViewModel.signIn()
        .onSuccess {

            // The return ends LoginFlowCoroutine itself, not just this lambda; a null activity
            // passes the check and the flow goes on.
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) return

            onboardingViewModel.logEvent("login_type" to "google")

            // Only when proStatusProvider allows the application is proOnboardingShown set to
            // true; otherwise the preference is left as it was.
            if (onboardingViewModel.proStatusProvider.allows(onboardingViewModel.application)) {
                PreferenceKeys.proOnboardingShown.set(
                    onboardingViewModel.application,
                    true
                )
            }

            // With fine location already granted, onboarding finishes. Otherwise the stack is
            // trimmed back to Landing and the Location screen is pushed.
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Finishing uses appContext, while the permission check above uses context.
                finishOnboarding(appContext, navigator, onboardingViewModel)
            } else {
                navigator.popUpToEntry(MainNavigationRoute.Landing, false)
                navigator.add(MainNavigationRoute.Location2)
            }
            LoadingState.isLoading = false
        }
        .onFailure { error ->
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
            when (error) {
                is AuthError.SignInFailed -> {
                    // A SignInFailed that carries an error only clears the spinner. One without an
                    // error shows the login error and also clears the spinner.
                    error.error?.let { LoadingState.isLoading = false }
                        ?: run {
                            LoadingState.showLoginError(context)
                            LoadingState.isLoading = false
                        }
                }

                else -> {
                    LoadingState.showLoginError(context)
                    LoadingState.isLoading = false
                }
            }
        }
}
