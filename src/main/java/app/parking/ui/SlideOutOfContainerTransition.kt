/*
 * Supplies a navigation exit transition as a function object that slides the leaving entry down
 * out of its container with a low-stiffness spring. @JvmSuppressWildcards keeps the generic
 * signature free of Java wildcards.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.navigation.NavBackStackEntry

class SlideOutOfContainerTransition : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = spring(stiffness = Spring.StiffnessLow),
        )
    }
}
