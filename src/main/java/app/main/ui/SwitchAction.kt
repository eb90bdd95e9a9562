/*
 * Chooses its behavior by kind. Kind 0 returns the Int input unchanged, kind 1 returns it negated,
 * and any other kind sets the semantics content description and returns Unit. An input of the
 * wrong type throws ClassCastException.
 */
package app.main.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SwitchAction(private val kind: Int): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when(kind) {
            0 -> {
                return input as Int
            }
            1 -> {
               // For example, 48 becomes -48.
               return - (input as Int)
            }
            else -> {
                val semantics = input as SemanticsPropertyReceiver
                semantics.contentDescription = "check it out button"
                return Unit
            }
        }
    }
}
