/*
 * Holds two reusable lambdas: a semantics block that sets the content description "search header",
 * and a string identity function.
 */
package app.parking.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

val SearchHeaderSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "search header"
}

val StringIdentity: (String) -> String = { it }
