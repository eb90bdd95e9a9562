/*
 * Holds a semantics block that gives a username element its content description.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object UsernameSemantics {
    val UsernameSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = "username"
    }
}
