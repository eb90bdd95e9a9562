/*
 * One callable type covers two unrelated Compose callbacks, chosen by the constructor variant. The
 * receiver is cast without a check, so a mismatched variant and receiver throws
 * ClassCastException.
 */
package app.incident.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Variant 0 sets the play button's semantics, any other value builds the enter transition.
internal class PlayButtonLambdas(private val variant: Int) : (Any) -> Any {
    override fun invoke(receiver: Any): Any = when (variant) {
        0 -> {
            (receiver as SemanticsPropertyReceiver).contentDescription = "play setting button"
            // Unit is returned only to satisfy the Any return type.
            Unit
        }
        else -> (receiver as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
    }
}
