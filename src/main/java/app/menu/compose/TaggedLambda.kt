package app.menu.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Small callbacks; [kind] selects which one runs. */
internal class TaggedLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind other than 0 or 1 needs value to be a SemanticsPropertyReceiver, or the cast
        // throws.
        when (kind) {
            0 -> { } // no-op
            1 -> { } // (Boolean) -> Unit no-op
            else -> (value as SemanticsPropertyReceiver).contentDescription = "close button"
        }
    }
}
