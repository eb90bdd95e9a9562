/*
 * Renders the thank-you screen for a ThanksRoute entry. It maps route.proType to a ProType and
 * wires the start button to a FinishOnboardingActionTwo built from the context, back stack and
 * view model.
 */
package onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.routes.ThanksRoute
import pro.ProType
import pro.thankyou.ProThankYouScreen

internal class OnboardingEntryContent(
    private val context: Context,
    private val backStack: NavBackStack<NavKey>,
    private val handler: OnboardingViewModel
) {

    @Composable
    operator fun invoke(route: ThanksRoute) {
        ProThankYouScreen(
            planType = when (route.proType) {
                "start" -> ProType.Start
                "pro" -> ProType.Pro
                "pro_plus" -> ProType.ProPlus
                else -> throw IllegalArgumentException("Unknown nav argument: ${route.proType}")
            },
            onStartUsing = remember(handler, context, backStack) {
                // Remembered on its three inputs, so recompositions reuse the same action object
                // until one of them changes.
                FinishOnboardingActionTwo(
                    context,
                    backStack,
                    handler
                )
            }
        )
    }
}
