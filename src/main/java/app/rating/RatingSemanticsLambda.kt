/*
 * A function object whose mode picks its behaviour: mode 0 sets the "rating view" content
 * description on a semantics receiver and returns Unit, and any other mode returns the negated Int
 * argument.
 */
package app.rating

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class RatingSemanticsLambda(
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(parameter1: Any?): Any? {
        return when (mode) {
            0 -> {
                val receiver = parameter1 as SemanticsPropertyReceiver
                receiver.contentDescription = "rating view"
                Unit
            }
            else -> -(parameter1 as Int)
        }
    }
}
