/*
 * Logs the pro onboarding event, then launches two coroutines in the given scope: one loads the
 * pro price text into price, and the other sets hasProAccess.
 */
package onboarding.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.OnboardingViewModel
import app.guard.ContextGuard
import pro.ProType

suspend fun OnboardingProEffect(
    scope: CoroutineScope,
    onboardingViewModel: OnboardingViewModel,
    context: Context,
    price: MutableState<String?>,
    proState: State<ContextGuard>,
    hasProAccess: MutableState<Boolean?>
) {
    onboardingViewModel.logEvent("onboarding_app_pro" to "")
    // launch returns at once, so this function does not wait for the price lookup to finish.
    scope.launch {
        price.value = ProType.Pro.getPriceText(context, true)
    }
    scope.launch {
        proState.value
        hasProAccess.value = false
    }
}
