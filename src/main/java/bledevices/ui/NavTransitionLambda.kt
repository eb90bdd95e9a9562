package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.compose.NavHostKt

class NavTransitionLambda(
    @JvmField val type: Int,
) : Function1<Any?, Any?> {
    /**
     * Type 0 slides the entering screen in from the start edge. Any type above 1 returns Unit
     * rather than a transition.
     */
    override fun invoke(p: Any?): Any? =
        when (type) {
            0 -> slideIn(p as AnimatedContentTransitionScope<*>)
            1 -> NavHostKt.q(p as AnimatedContentTransitionScope<*>)
            else -> Unit
        }

    private fun slideIn(
        scope: AnimatedContentTransitionScope<*>,
    ): EnterTransition = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
}
