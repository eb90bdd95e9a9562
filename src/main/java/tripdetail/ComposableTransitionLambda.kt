/*
 * Function object whose kind picks the result. Kind 0 returns Unit, and kind 1 slides content down
 * out of its container on a spring with stiffness 200. Any other kind returns true.
 */
package tripdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring

class ComposableTransitionLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> Unit
            // p1 must be an AnimatedContentTransitionScope. Any other argument throws
            // ClassCastException.
            1 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Down,
                spring(stiffness = 200f)
            )
            else -> true
        }
    }
}
