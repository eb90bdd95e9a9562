/*
 * Callback that ends onboarding by forwarding its arguments to finishOnboarding, with the context
 * moved to the front.
 */
package onboarding

import android.content.Context
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

fun FinishOnboardingActionOne(
    onboardingViewModel: OnboardingViewModel,
    context: Context,
    navigator: NavBackStack<NavKey>
) {
    finishOnboarding(context, navigator, onboardingViewModel)
}
