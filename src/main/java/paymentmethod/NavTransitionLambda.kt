/*
 * Offers four callbacks picked by variant: leftward slide-in, integer negation, a String cast
 * returning Unit, and a digit test.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope

// Several unrelated lambdas share this class; variant selects which one runs.
class NavTransitionLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = value as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
            }
            1 -> -(value as Int)
            2 -> {
                value as String
                Unit
            }
            else -> {
                // ':' comes right after '9' in character order, so only '0' through '9' return
                // true; for example, '5' gives true and ':' gives false.
                val charValue = value as Char
                '0' <= charValue && charValue < ':'
            }
        }
    }
}
