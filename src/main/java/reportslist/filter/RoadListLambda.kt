/*
 * Acts as one of several small callbacks chosen by kind. Kind 0 builds a string key for a Road,
 * kind 1 sets a semantics content description, and any other kind only casts its argument to
 * Boolean.
 */
package reportslist.filter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.fmx.models.data.report.Road

class RoadListLambda(
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val item = value as Road
                // Null fields become the text "null"; the hash follows "List".
                item.name + item.roadNumber + item.startName + item.endName + "List" + item.hashCode()
            }
            1 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription =
                    "navora dialog primary button text"
                Unit
            }
            else -> {
                value as Boolean
                Unit
            }
        }
    }
}
