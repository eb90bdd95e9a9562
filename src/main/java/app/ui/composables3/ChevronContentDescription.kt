/*
 * Semantics lambda, for use inside a semantics modifier block, that sets a fixed content
 * description.
 */
package app.ui.composables3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

val ChevronContentDescription: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "text item chevron"
}
