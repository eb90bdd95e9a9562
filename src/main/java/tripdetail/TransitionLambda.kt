/*
 * Returns Unit for kind 0, an upward slide-in with a stiffness-200 spring for 1, and for any other
 * kind the enum constant name of p1, which must be an AppIcon.
 */
package tripdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import nl.talririx.models.enums.AppIcon

// kind selects which of the merged lambda bodies runs.
internal class TransitionLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> Unit
        1 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up, spring<IntOffset>(stiffness = 200f)
        )
        else -> (p1 as AppIcon).name
    }
}
