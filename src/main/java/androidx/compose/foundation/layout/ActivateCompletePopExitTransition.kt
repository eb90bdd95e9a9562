package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope

class ActivateCompletePopExitTransition(index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            else -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The outgoing content slides out toward the right.
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
        }
    }
}
