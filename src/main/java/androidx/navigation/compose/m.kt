/*
 * Chooses by selector between a NavHostKt.t transition and three semantics blocks that label UI
 * nodes for accessibility. The last block also sets a testTag, so tests can find the same node by
 * its text.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

// Runs one of several lambda bodies, chosen by [a].
class m(@JvmField val a: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            // Type arguments are erased, so the runtime cast checks only the scope type, not
            // NavBackStackEntry.
            0 -> NavHostKt.t(arg as AnimatedContentTransitionScope<NavBackStackEntry>)
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "check mark"
                Unit
            }
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "next button"
                Unit
            }
            else -> {
                // Reached by selector 3 and by any value outside 0 to 2, including negatives.
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "settings sound column"
                // Reuses the description text as the tag, so UI tests locate this node by that
                // string.
                receiver.testTag = "settings sound column"
                Unit
            }
        }
    }
}
