/*
 * Compose semantics block that gives its node a fixed accessibility content description for the
 * privacy checkbox.
 */
package app.bledevices.adapters

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class PrivacyCheckboxSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Privacy policy checkbox"
    }

}
