/*
 * Holds four selector-chosen lambdas: NavControllerImpl.e on an entry, an inclusive popUpTo block,
 * a NavOptionsBuilder block that only type-checks, and an accessibility description for a
 * permission button.
 */
package androidx.navigation.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Runs one of several lambda bodies, chosen by [a].
class g_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavControllerImpl.e(arg as NavBackStackEntry)
            1 -> {
                val builder = arg as PopUpToBuilder
                // Inclusive popping removes the popUpTo destination too, not only the entries
                // above it.
                builder.inclusive = true
                Unit
            }
            2 -> {
                // Leaves the options builder untouched, so only default options apply.
                arg as NavOptionsBuilder
                Unit
            }
            else -> {
                // Selector 3 and any unmatched value, including negatives, end here.
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "give permission button"
                Unit
            }
        }
    }
}
