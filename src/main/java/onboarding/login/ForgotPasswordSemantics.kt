/*
 * Semantics block, usable where a Modifier.semantics properties lambda is expected, that sets a
 * fixed accessibility description.
 */
package onboarding.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ForgotPasswordSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "forget password"
    }
}
