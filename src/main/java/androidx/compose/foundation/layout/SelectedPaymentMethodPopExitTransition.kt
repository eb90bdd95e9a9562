/*
 * Kind 1 slides outgoing content off to the right. Any other nonzero kind takes an Int and stores
 * it in CarTripInfoUtil.currentCountry, which every reader of that field then sees.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import nl.talririx.services.car.util.CarTripInfoUtil

class SelectedPaymentMethodPopExitTransition(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
            else -> {
                val country = p1 as Int
                CarTripInfoUtil.currentCountry = country
                Unit
            }
        }
}
