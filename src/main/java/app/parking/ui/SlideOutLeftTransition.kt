/*
 * Acts as the exit transition for navigation destinations: given the animated content scope of
 * back stack entries, it returns slideOutOfContainer toward the left, so the outgoing screen
 * leaves past the left edge.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal class SlideOutLeftTransition(
    private val variant: Int
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Both variants slide out to the left with the default animation spec and offset
        return when (variant) {
            0 -> animatedContentTransitionScope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
            else -> animatedContentTransitionScope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
        }
    }
}
