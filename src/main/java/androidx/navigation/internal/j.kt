/*
 * Picks one of four lambda bodies: NavControllerImpl.l configuring navigation options, a Boolean
 * type check, an upward enter transition and an accessibility label. The selector 2 branch matches
 * d_2's non-zero branch exactly.
 */
package androidx.navigation.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavOptionsBuilder

// Runs one of several lambda bodies, chosen by [a].
class j(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavControllerImpl.l(arg as NavOptionsBuilder)
            1 -> {
                // A null or non-Boolean argument throws; otherwise the branch returns Unit.
                arg as Boolean
                Unit
            }
            2 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                // Stiffness 200, equal to Spring.StiffnessLow, makes the upward slide slower than
                // the default spring.
                scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up,
                    spring(stiffness = 200.0f)
                )
            }
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Any selector other than 0 to 2 ends here.
                receiver.contentDescription = "continue button"
                Unit
            }
        }
    }
}
