/*
 * An exit transition that slides the leaving content out of its container toward the left.
 */
package fuel.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

/**
 * Being a function type, an instance can be passed wherever an exit transition lambda is expected.
 */
internal class SlideOutLeftTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition =
        scope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left)
}
