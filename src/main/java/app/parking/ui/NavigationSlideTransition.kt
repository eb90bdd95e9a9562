/*
 * Supplies a navigation enter transition that always slides the incoming screen in toward the
 * right, regardless of what transitionKind holds. The slide offset comes from slideIntoContainer
 * using the container's size.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

class NavigationSlideTransition(private val transitionKind: Int) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        val direction = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
        return direction
    }
}
