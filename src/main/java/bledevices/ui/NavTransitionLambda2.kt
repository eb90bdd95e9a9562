package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHostKt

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
            1 -> AnchoredDraggableKt.a(transitionScope as Int)
            else -> {
                NavHostKt.y(transitionScope as AnimatedContentTransitionScope<NavBackStackEntry>)
            }
        }
    }
}
