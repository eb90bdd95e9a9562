package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import onboarding.navigation.OnboardingDestinations

/**
 * Chooses one of several unrelated callbacks by kind. Any kind other than 0, 1 or 2 negates its
 * Int argument, and -Int.MIN_VALUE stays Int.MIN_VALUE.
 */
class SelectedPaymentMethodEnterTransition(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> {
                val builder = p1 as NavOptionsBuilder
                // Pops back to the Landing destination. SelectedPaymentMethodExitTransition(1) makes the pop inclusive, so
                // Landing itself is removed as well.
                builder.popUpTo(
                    route = OnboardingDestinations.Landing::class,
                    popUpToBuilder = SelectedPaymentMethodExitTransition(1) as PopUpToBuilder.() -> Unit
                )
            }
            2 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
            }
            else -> -(p1 as Int)
        }
}
