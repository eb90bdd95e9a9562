package app.ui.accessibility

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** What an element is, as accessibility services announce it. */
enum class Accessibility(val role: Role) {
    BUTTON(Role.Button),
}

/** Announces the element as [description] (its role). */
fun SemanticsPropertyReceiver.accessibilityM(description: Accessibility) {
    role = description.role
}
