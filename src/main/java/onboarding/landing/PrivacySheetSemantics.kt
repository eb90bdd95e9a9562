/*
 * Sets a fixed accessibility content description on the privacy policy sheet through
 * Modifier.semantics.
 */
package onboarding.landing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class PrivacySheetSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Privacy Policy bottom sheet"
    }
}
