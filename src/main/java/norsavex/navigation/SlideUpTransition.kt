/*
 * Supplies an enter transition that slides new content upward into its container, packaged as a
 * reusable function object.
 */
package norsavex.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

class SlideUpTransition : Function1<AnimatedContentTransitionScope<*>, EnterTransition> {

    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
    }
}
