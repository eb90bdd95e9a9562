/*
 * Gives a navigation enter transition that slides incoming content in the End direction, whose
 * screen side depends on the layout direction.
 */
package settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

class SettingsNavTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
}
