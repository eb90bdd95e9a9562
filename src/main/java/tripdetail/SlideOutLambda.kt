/*
 * Returns Unit for kind 0; any other kind treats p1 as an AnimatedContentTransitionScope and
 * returns a downward slide-out driven by a spring with stiffness 200.
 */
package tripdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

// kind selects which of the merged lambda bodies runs.
internal class SlideOutLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> Unit
        else -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Down, spring<IntOffset>(stiffness = 200f)
        )
    }
}
