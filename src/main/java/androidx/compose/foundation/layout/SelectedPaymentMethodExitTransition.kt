package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.PopUpToBuilder

/**
 * Kind 1 supplies the popUpTo options used by SelectedPaymentMethodEnterTransition(1). Kinds other than 0 and 1 slide content out
 * to the right.
 */
class SelectedPaymentMethodExitTransition(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> {
                val builder = p1 as PopUpToBuilder
                // Inclusive makes popUpTo remove the target destination too, not only the entries
                // above it.
                builder.inclusive = true
                Unit
            }
            else -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
        }
}
