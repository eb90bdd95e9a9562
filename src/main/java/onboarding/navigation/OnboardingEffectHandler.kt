/*
 * Handles one event by kind: 0 returns a LoadingDisposer for the login view model, 1 stores an
 * ActivityEvent on the main view model, and any other kind asks the settings view model to
 * navigate back.
 */
package onboarding.navigation

import androidx.lifecycle.ViewModel
import app.navigation2.ActivityEvent
import settings.SettingsViewModel
import nl.talririx.fmx.activities.main.MainViewModel
import onboarding.login.OnboardingLoginRegisterViewModel

// Dispatches to one of several callbacks, selected by kind.
class OnboardingEffectHandler(
    val target: ViewModel,
    val kind: Int,
) : (Any) -> Any {

    override fun invoke(event: Any): Any = when (kind) {
        0 -> LoadingDisposer(target as OnboardingLoginRegisterViewModel)
        1 -> {
            (target as MainViewModel).activityEvent.value = event as ActivityEvent
            // Unit is returned so that every branch fits the (Any) -> Any signature.
            Unit
        }
        else -> {
            (target as SettingsViewModel).navigateBack(event as Boolean)
            Unit
        }
    }
}
