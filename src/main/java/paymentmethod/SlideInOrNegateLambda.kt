/*
 * A function chosen by mode: 0 slides content in towards the left; any other mode negates an Int
 * and throws if the input is not an Int.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection

class SlideInOrNegateLambda(
    private val mode: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (mode) {
        0 -> (input as AnimatedContentTransitionScope<*>).slideIntoContainer(
            towards = SlideDirection.Left
        )
        else -> -(input as Int)
    }
}
