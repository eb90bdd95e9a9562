/*
 * Maps a type code to one of several small lambdas: an exit transition sliding content toward the
 * end edge (0), a constant true (1), a Unit no-op (2), or semantics content descriptions for a
 * session-start confirmation dialog (3) and a negative button (any other type).
 */
package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SlideOutLambda(
    @JvmField val type: Int,
) : Function1<Any?, Any?> {
    /**
     * Types 1 and 2 ignore the argument. The other types cast it and throw ClassCastException if
     * it has another class.
     */
    override fun invoke(p: Any?): Any? =
        when (type) {
            0 -> slideOut(p as AnimatedContentTransitionScope<*>)
            // An anchored drag's value check that accepts every value.
            1 -> true
            2 -> Unit
            3 -> dialogDescription(p as SemanticsPropertyReceiver)
            else -> negativeButtonDescription(p as SemanticsPropertyReceiver)
        }

    private fun negativeButtonDescription(
        receiver: SemanticsPropertyReceiver,
    ): Unit {
        receiver.contentDescription = "negative button"
    }

    private fun dialogDescription(
        receiver: SemanticsPropertyReceiver,
    ): Unit {
        receiver.contentDescription = "session start confirmation dialog"
    }

    private fun slideOut(
        scope: AnimatedContentTransitionScope<*>,
    ): ExitTransition = scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
}
