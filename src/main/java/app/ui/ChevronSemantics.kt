/*
 * A function object that sets the chevron description on a semantics receiver, so it can be passed
 * where a semantics block is expected.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ChevronSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "text item chevron"
    }
}
