/*
 * One function object serving three unrelated callbacks selected by kind: an exit transition that
 * slides content down on a soft spring, a pop-up-to option that also removes the target
 * destination, and a semantics block setting a fixed content description.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.PopUpToBuilder

class NavTransitionLambda2(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 or 1 runs the semantics branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val scope = arg as AnimatedContentTransitionScope<*>
            scope.slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Down,
                animationSpec = spring(stiffness = 200.0f),
            )
        }
        1 -> {
            val builder = arg as PopUpToBuilder
            builder.inclusive = true
            Unit
        }
        else -> {
            val node = arg as SemanticsPropertyReceiver
            node.contentDescription = "lets go button"
            Unit
        }
    }
}
