/*
 * Selects among four lambda bodies: building a value from CreationExtras through
 * NavBackStackEntryImpl.a, a Boolean type check, a rightward slide-out exit transition, and an
 * accessibility description for a dialog icon.
 */
package androidx.navigation.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewmodel.CreationExtras

// Runs one of several lambda bodies, chosen by [a].
class a_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavBackStackEntryImpl.a(arg as CreationExtras)
            1 -> {
                // A null or non-Boolean argument throws; otherwise the branch does nothing and
                // returns Unit.
                arg as Boolean
                Unit
            }
            2 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                // Returns the ExitTransition itself, with the default animation spec, so the
                // lambda can serve as an exit animation.
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "acmenav dialog primary button icon"
                Unit
            }
        }
    }
}
