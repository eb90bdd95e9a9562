/*
 * Gives a semantics node the fixed content description "loader", so accessibility services and
 * semantics queries can find the node by that text.
 */
package app.onboarding.propurchase

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class LoaderSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "loader"
    }
}
