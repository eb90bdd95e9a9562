/*
 * Maps a type code to a navigation transition: type 0 slides content in from the start edge, type
 * 1 fades in over 700 ms, and any other type returns Unit.
 */
package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

class NavTransitionLambda(
    @JvmField val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? =
        when (type) {
            0 -> slideIn(p as AnimatedContentTransitionScope<*>)
            // NavHost's default enter: a 700 ms fade-in.
            1 -> fadeIn(animationSpec = tween(700))
            else -> Unit
        }

    private fun slideIn(
        scope: AnimatedContentTransitionScope<*>,
    ): EnterTransition = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
}
