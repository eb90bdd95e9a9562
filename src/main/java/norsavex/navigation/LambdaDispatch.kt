/*
 * Provides a single function object that applies one of three unrelated transforms, chosen by
 * kind. The transforms are a downward slide-out transition, a key-colon-value string built from a
 * map entry, and integer negation.
 */
package norsavex.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import json.JsonNode
import jsontext.QuotedStrings

// Selects which of the three transforms this instance applies
internal class LambdaDispatch(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 or 1 falls to the last branch, which casts the argument to Int and
        // negates it; for example, 5 becomes -5.
        return when (kind) {
            0 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Down
            )
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = p1 as Map.Entry<String, JsonNode>
                // The key is written through appendQuoted, followed by a colon and then the
                // value's toString() output.
                buildString {
                    QuotedStrings.appendQuoted(entry.key, this)
                    append(':')
                    append(entry.value)
                }
            }
            else -> -(p1 as Int)
        }
    }
}
