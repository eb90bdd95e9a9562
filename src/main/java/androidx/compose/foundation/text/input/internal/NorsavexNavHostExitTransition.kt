package androidx.compose.foundation.text.input.internal

import androidx.compose.animation.AnimatedContentTransitionScope

/**
 * No target is captured. kind alone picks a key-event handler or a slide-out transition towards
 * End.
 */
class NorsavexNavHostExitTransition(@JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            else -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Pairs with NorsavexNavHostPopEnterTransition's slideIntoContainer, which also uses End.
                scope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.End
                )
            }
        }
    }
}
