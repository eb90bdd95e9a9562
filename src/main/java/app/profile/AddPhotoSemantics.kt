/*
 * For kind 0, labels the given semantics receiver as the add photo button; any other kind returns
 * its argument cast to Int.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class AddPhotoSemantics(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val sem = p1 as SemanticsPropertyReceiver
            sem.contentDescription = "add photo button"
        }

        else -> p1 as Int
    }
}
