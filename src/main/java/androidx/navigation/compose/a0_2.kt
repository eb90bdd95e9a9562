/*
 * Holds a navigation transition lambda: selector 0 delegates to NavHostKt.B, and any other value
 * slides content in with direction Right.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

// Runs one of several lambda bodies, chosen by [a].
class a0_2(@JvmField val a: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavHostKt.B(arg as AnimatedContentTransitionScope<NavBackStackEntry>)
            else -> {
                // The star projection accepts a scope of any content type; a non-scope argument
                // throws ClassCastException.
                val scope = arg as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
        }
    }
}
