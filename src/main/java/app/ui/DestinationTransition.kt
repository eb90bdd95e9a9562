/*
 * Lambdas on AnimatedContentTransitionScope that return a slide-out ExitTransition, for use where
 * a transition factory is expected.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

// Exit transitions used for navigation destinations.
val slideLeftExitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
}

/**
 * Same as the left slide, but the leaving content moves downward.
 */
val slideDownExitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
}
