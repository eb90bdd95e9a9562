/*
 * Starts the Pro purchase flow on the given activity through billingLauncher. A ProErrorHandler
 * built from the context, view model and back stack serves as its error handler.
 */
package onboarding

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import telvemex.startPurchaseFlow
import pro.ProType

fun ActivateProAction(
    activity: AppCompatActivity?,
    billingLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onboardingViewModel: OnboardingViewModel,
    navigator: NavBackStack<NavKey>
) {
    // With a null activity the safe call skips the whole call, so no purchase starts and no
    // handler is built.
    activity?.startPurchaseFlow(
        ProType.Pro,
        billingLauncher,
        ProErrorHandler(
            context,
            ProType.Pro,
            onboardingViewModel,
            navigator
        )
    )
}
