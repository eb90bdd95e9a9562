package app.ui.composables3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Describes the email field for accessibility (as the login screen's semantics do). */
fun SemanticsPropertyReceiver.emailDescription() {
    contentDescription = "email"
}

/** Describes the password field for accessibility. */
fun SemanticsPropertyReceiver.passwordDescription() {
    contentDescription = "password"
}
