package app.incident.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Kind 0 ignores its boolean argument, the other kinds label the license plate bottom sheet
class LicensePlateSheetSemantics(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The argument is not used after the cast. A non-Boolean throws ClassCastException and
            // null throws NullPointerException.
            0 -> p1 as Boolean
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Accessibility services read this text as the sheet's description.
                receiver.contentDescription = "license plate management bottom sheet"
            }
        }
    }
}
