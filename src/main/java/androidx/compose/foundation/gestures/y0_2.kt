/*
 * Selects one of four one-argument callbacks by kind, each run against a captured target cast to
 * the type that branch needs. Kind 1 configures navigation options to pop back to the start
 * destination. Kind 2 applies night mode to a payment text view from a Boolean. Later kinds hand a
 * Google email to the onboarding login view model.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerType
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1
import nl.talririx.views.nightmode.NightmodePaymentTextView
import onboarding.login.OnboardingLoginRegisterViewModel

class y0_2(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                ({ DragGestureNode.a(target as DragGestureNode, p1 as PointerType) })()
            }
            1 -> {
                // The target must be a NavHostController, but only its NavController API is used.
                val navController: NavController = target as NavHostController
                val navOptionsBuilder = p1 as NavOptionsBuilder
                // Pops the back stack up to the graph's start destination, read when the options
                // are built. The second argument comes from w(2).
                navOptionsBuilder.popUpTo(navController.graph.startDestinationId, androidx.navigation.compose.w(2))
            }
            2 -> {
                val view = target as NightmodePaymentTextView
                val booleanValue = p1 as Boolean
                NightmodePaymentTextView.stable
                // The Boolean argument is passed unchanged and decides whether night mode is
                // applied.
                view.applyNightMode(booleanValue)
                Unit
            }
            else -> {
                val onboardingLoginRegisterViewModel = target as OnboardingLoginRegisterViewModel
                val email = p1 as String
                // The email string from the caller goes to the view model unchanged, and the
                // branch returns Unit.
                onboardingLoginRegisterViewModel.provideGoogleEmail(email)
                Unit
            }

        }
}
