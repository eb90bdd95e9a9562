/*
 * Offers three callbacks picked by variant: a Boolean cast returning Unit, integer negation, and
 * an upward slide-in transition.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope

// Several unrelated lambdas share this class; variant selects which one runs.
class RouteTransitionLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                value as Boolean
                Unit
            }
            // For example, 5 gives -5, while Int.MIN_VALUE overflows back to itself.
            1 -> -(value as Int)
            else -> {
                val scope = value as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
            }
        }
    }
}
