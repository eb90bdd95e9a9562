/*
 * Picks its behavior from the index given at construction. Index 0 throws, and index 1 slides the
 * content into its container toward the left. Index 2 negates an Int, and any other index only
 * checks that its argument is a BaseReport before returning Unit.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import nl.talririx.fmcore.data.model.reports.BaseReport

class PaymentMethodPopEnterTransition(index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
            }
            // For example, 40 gives -40; an argument that is not an Int fails with
            // ClassCastException.
            2 -> -(p1 as Int)
            else -> {
                p1 as BaseReport
                Unit
            }
        }
    }
}
