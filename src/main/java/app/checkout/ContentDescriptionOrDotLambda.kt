package app.checkout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** The address form's (EditNAWScreen) button to the payment environment, labelled for accessibility. [kind] 0 is its only use. */
class ContentDescriptionOrDotLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "go to payment environment button"
    }
}
