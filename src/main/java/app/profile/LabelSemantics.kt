/*
 * Sets the content description of the given semantics receiver, using the edit photo label for
 * kind 0 and back for any other kind, and always returns Unit.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class LabelSemantics(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val semantics = p1 as SemanticsPropertyReceiver
        when (kind) {

            0 -> semantics.contentDescription = "edit photo button"

            else -> semantics.contentDescription = "back"
        }
        return Unit
    }
}
