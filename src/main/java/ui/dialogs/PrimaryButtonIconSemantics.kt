/*
 * A reusable semantics block that labels whatever node it is applied to with the dialog primary
 * button icon description.
 */
package ui.dialogs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class PrimaryButtonIconSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "roadbuddy dialog primary button icon"
    }
}
