/*
 * Provides a slide-in transition that moves a destination into the container toward the left; the
 * navigation graph uses it when ActivateSelectedPaymentMethod reappears on a pop.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

class EnterSlideTransitionLambda : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
    }
}
