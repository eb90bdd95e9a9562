/*
 * Function object whose behaviour is chosen by kind: 0 labels a semantics node, and any other
 * value accepts a sound pack.
 */
package dot.onboarding

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.models.enums.SoundPacks

class DescriptionOrElbeNiaAction(@JvmField val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Each branch casts p1, so an argument of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (p1 as SemanticsPropertyReceiver).contentDescription = "try again"
            // Accepts a sound pack and ignores it
            else -> p1 as SoundPacks
        }
    }
}
