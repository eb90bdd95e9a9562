/*
 * Compose semantics block that gives its node a fixed accessibility content description.
 */
package app.bledevices.adapters

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class ContinueButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Continue button"
    }

}
