package settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** Going forward in the settings, the next screen slides in toward the layout's start edge. */
class SettingsNavSlideIn : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
}

/** Going forward in the settings, the screen left behind slides out toward the start edge. */
class SettingsNavSlideOut : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
}
