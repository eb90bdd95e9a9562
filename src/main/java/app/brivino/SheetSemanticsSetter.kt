/*
 * Sets a fixed content description on the semantics node it is applied to.
 */
package app.brivino

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SheetSemanticsSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "Border crossing sheet"
    }
}
