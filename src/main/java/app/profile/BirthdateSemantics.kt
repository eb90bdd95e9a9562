/*
 * Holds a semantics block that sets the content description of a filled birthdate element.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object BirthdateSemantics {
    val Filled: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "birthdate"
    }
}
