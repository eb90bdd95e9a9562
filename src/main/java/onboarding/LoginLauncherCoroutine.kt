/*
 * Holds two suspending steps for the onboarding purchase. One hands a billing result handler to
 * InAppPurchaseUtil for the given activity. The other reports a billing error code after a short
 * pause. Both use ProType.Pro and the same onboarding view model and back stack.
 */
package onboarding

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import billing.handleBillingResponse
import kotlinx.coroutines.delay
import pro.ProType
import app.purchase.InAppPurchaseManager
import app.dash.InAppPurchaseUtil
import kotlin.time.Duration.Companion.seconds

suspend fun LoginLauncherCoroutine(
    activity: AppCompatActivity?,
    context: Context,
    onboardingViewModel: OnboardingViewModel,
    navigator: NavBackStack<NavKey>
) {
    if (activity == null) return
    InAppPurchaseUtil.getInstance(
        InAppPurchaseManager.getInstance(context),
        activity, false, BillingResultHandler(context, navigator, onboardingViewModel)
    )
}

suspend fun LoginErrorCoroutine(
    context: Context,
    errorCode: Int,
    onboardingViewModel: OnboardingViewModel,
    navigator: NavBackStack<NavKey>
) {
    // Waits half a second, then handles the response and passes showErrorDialogForResponse as the
    // callback that shows the error.
    delay(0.5.seconds)
    handleBillingResponse(
        context,
        errorCode,
        ProType.Pro,
        ProPurchaseNavigation(ProType.Pro, navigator),
        onboardingViewModel::showErrorDialogForResponse
    )
}
