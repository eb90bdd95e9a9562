/*
 * Chooses by selector between NavControllerImpl.j on a destination and an enter transition that
 * slides content upward on a soft spring.
 */
package androidx.navigation.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.navigation.NavDestination

// Runs one of several lambda bodies, chosen by [a].
class d_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavControllerImpl.j(arg as NavDestination)
            else -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                // Stiffness 200 equals Spring.StiffnessLow, well below the default, so the slide
                // is slower and softer; default damping applies.
                scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up,
                    spring(stiffness = 200.0f)
                )
            }
        }
    }
}
