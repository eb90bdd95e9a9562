/*
 * A semantics block that gives an element the fixed accessibility description "Send disabled
 * button".
 */
package galsafen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SendDisabledSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(reply: SemanticsPropertyReceiver) {
        reply.contentDescription = "Send disabled button"
    }
}
