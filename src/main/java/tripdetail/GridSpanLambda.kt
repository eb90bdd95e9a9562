/*
 * Returns a value for p1 based on kind: Unit for 0, a downward slide-out with a stiffness-200
 * spring for 1, and for every other kind a GridItemSpan filling whatever remains of the current
 * grid line.
 */
package tripdetail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.unit.IntOffset

// kind selects which of the merged lambda bodies runs.
internal class GridSpanLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> Unit
        1 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Down, spring<IntOffset>(stiffness = 200f)
        )
        else -> GridItemSpan((p1 as LazyGridItemSpanScope).maxCurrentLineSpan)
    }
}
