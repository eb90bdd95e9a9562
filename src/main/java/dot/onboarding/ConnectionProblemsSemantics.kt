/*
 * Function object that sets a fixed accessibility description on a Compose node, usable wherever a
 * semantics lambda is expected.
 */
package dot.onboarding

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ConnectionProblemsSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Problems with connecting button"
    }
}
