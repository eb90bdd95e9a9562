package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope

class PaymentMethodPopExitTransition(index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            2 -> {
                p1 as Boolean
                Unit
            }
            3 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The outgoing content slides out toward the right.
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
            else -> -(p1 as Int)
        }
    }
}
