package ui.dialogs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Shared callback selected by [kind]: 0 and 1 set a content description,
 * any other value is a flag callback that ignores its value.
 */
class SemanticsDescriptionSetter(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast fails when value is not a SemanticsPropertyReceiver for kind 0 or 1, or not a
        // non-null Boolean otherwise.
        when (kind) {
            0 -> (value as SemanticsPropertyReceiver).contentDescription = "roadpilot dialog description"
            1 -> (value as SemanticsPropertyReceiver).contentDescription = "Roadpilot One of Two button"
            else -> value as Boolean
        }
    }
}
