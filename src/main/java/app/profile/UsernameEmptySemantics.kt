/*
 * Holds a semantics block that sets the content description for an empty username element.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object UsernameEmptySemantics {
    val UsernameEmptySemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "username empty"
    }
}
