/*
 * Enter transition that slides incoming content toward the left into its container using the
 * default animation spec.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope

class SlideInTransitionLambda : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return (arg as AnimatedContentTransitionScope<*>)
            .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
    }
}
