/*
 * Sets a fixed accessibility content description on any node this function object is applied to as
 * a semantics block.
 */
package fuel.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class StartRouteSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "start route button"
    }
}
