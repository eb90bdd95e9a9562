package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * `args` picks the transition variant. The argument must match that variant's cast, or invoke
 * throws ClassCastException.
 */
class NavTransitionLambda2(private val args: Int) : (Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(transitionScope: Any?): Any? {
        return when (args) {
            0 -> {
                (transitionScope as AnimatedContentTransitionScope<NavBackStackEntry>)
                    .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            }
            // Variant 1 expects an Int, not a transition scope.
            // Compose's own lambdas (the libraries run their own); never built here
            1 -> throw UnsupportedOperationException()
            else -> throw UnsupportedOperationException()
        }
    }
}
