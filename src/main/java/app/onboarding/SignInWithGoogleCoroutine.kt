/*
 * Runs Google sign-in for the onboarding activity and branches on the returned Result. On success
 * it logs the login type, marks pro onboarding as shown when the pro status allows it, and then
 * goes to the main screen if fine location is already granted, or to the location step if not. On
 * failure, a registration-required error that carries an ID token leads to SMS verification, and
 * any other error shows the Google login error. Each branch that gets past the lifecycle check
 * ends with loadingState set to false.
 */
package app.onboarding

import android.Manifest
import android.content.pm.PackageManager
import app.settings5.PreferenceKeys
import auth.AuthError
import nl.talririx.features.onboarding.composables.OnboardingActivity
import onboarding.navigation.OnboardingDestinations
import onboarding2.SignInMetadata
import onboarding2.SignInType

class SignInWithGoogleCoroutine(private val activity: OnboardingActivity) {
    suspend operator fun invoke() {
        activity.loginViewModel.loginGoogleAccount().onSuccess {
            // A result can arrive after the activity has started finishing or been destroyed;
            // returning here skips navigation and leaves loadingState unchanged.
            if (activity.isFinishing || activity.isDestroyed) return@onSuccess

            activity.onboardingViewModel.logEvent("login_type" to "google")
            val onboardingViewModel = activity.onboardingViewModel
            val application = onboardingViewModel.application
            if (onboardingViewModel.proStatusProvider.allows(application)) {
                PreferenceKeys.proOnboardingShown.set(application, true)
            }

            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                activity.navigateToMain()
            } else {
                // popUpTo the graph's start destination clears the back stack entries above it
                // before Location is pushed; if navController is null, no navigation happens.
                activity.navController?.let { it.navigate(OnboardingDestinations.Location) { popUpTo(it.graph.startDestinationId) } }
            }

            // compareAndSet is retried until no other writer changed the value in between; the new
            // value is always false, so the loop exits with loadingState false whatever it held
            // before.
            while (true) {
                val value = activity.loadingState.value
                if (activity.loadingState.compareAndSet(value, false)) {
                    break
                }
            }
        }.onFailure {
            if (activity.isFinishing || activity.isDestroyed) return@onFailure

            if (it is AuthError.RegistrationRequired) {
                val idToken = it.idToken
                // Without an ID token, SignInType.Google cannot be built, so the error is shown
                // and loading is cleared here, returning before the loop below.
                if (idToken == null) {
                    activity.showGoogleLoginError()
                    activity.loadingState.value = false
                    return@onFailure
                } else {
                    activity.navController?.navigate(
                        OnboardingDestinations.SmsVerification(SignInMetadata(it.phoneNumber, SignInType.Google(idToken))),
                    )
                }
            } else {
                activity.showGoogleLoginError()
            }

            while (true) {
                val value = activity.loadingState.value
                if (activity.loadingState.compareAndSet(value, false)) {
                    break
                }
            }
        }
    }
}
