/*
 * Compose semantics block that sets a fixed lowercase accessibility content description on its
 * node.
 */
package app.bledevices.adapters

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class SkipButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "skip"
    }

}
