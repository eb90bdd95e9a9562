/*
 * An exit transition that slides the content out towards the right; the argument must be an
 * AnimatedContentTransitionScope, or the cast throws.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection

class SlideOutTransition : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val scope = p1 as AnimatedContentTransitionScope<*>
        return scope.slideOutOfContainer(
            towards = SlideDirection.Right
        )
    }
}
