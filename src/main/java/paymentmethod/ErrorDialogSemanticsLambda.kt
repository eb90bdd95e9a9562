/*
 * Variant 0 yields a rightward slide-out transition. Any other variant labels a semantics node
 * with a fixed content description for the invalid-code error dialog.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Several unrelated lambdas share this class; variant selects which one runs.
class ErrorDialogSemanticsLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = value as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
            else -> {
                // Every variant except 0 lands here, so the value must be a
                // SemanticsPropertyReceiver or this cast throws.
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = "error dialog - invalid code"
                Unit
            }
        }
    }
}
