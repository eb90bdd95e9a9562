/*
 * Holds two navigation callbacks chosen by id. Id 0 returns a downward slide-out driven by a
 * spring with stiffness 200. Any other id marks a popUpTo as inclusive and returns Unit. A
 * receiver of the wrong type throws ClassCastException.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.navigation.PopUpToBuilder

class NavTransitionLambda(
    val id: Int
) : Function1<Any?, Any> {
    override fun invoke(receiver: Any?): Any {
        return when (id) {
            0 -> {
                (receiver as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Down,
                    animationSpec = spring(stiffness = 200f)
                )
            }
            else -> {
                (receiver as PopUpToBuilder).inclusive = true
                Unit
            }
        }
    }
}
