/*
 * Builds an exit transition that slides the leaving content out of its container, rightward when
 * variant is 0 and leftward for every other variant.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

internal class NavigationSlideIn(private val variant: Int) : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    public override operator fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        return when (variant) {
            0 -> scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            else -> scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
        }
    }
}
