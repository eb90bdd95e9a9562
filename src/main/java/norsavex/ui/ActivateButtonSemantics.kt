/*
 * Sets the accessibility content description "activate toll button" on the semantics receiver it
 * is invoked with.
 */
package norsavex.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Activate toll button
class ActivateButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
 override fun invoke(receiver: SemanticsPropertyReceiver) {
  receiver.contentDescription = "activate toll button"
 }
}
