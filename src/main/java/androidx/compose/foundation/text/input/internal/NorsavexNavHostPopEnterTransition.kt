package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import kotlin.Unit

/**
 * No target is captured. kind picks the handler, and p1 must match the type that branch casts to.
 */
class NorsavexNavHostPopEnterTransition(@JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            2 -> {
                val enabled = p1 as Boolean
                Unit
            }
            else -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Enter counterpart of NorsavexNavHostExitTransition's slide-out. Both use End, so content enters and
                // leaves moving the same way.
                scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.End
                )
            }
        }
    }
}
