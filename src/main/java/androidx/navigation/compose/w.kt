/*
 * Bundles five unrelated lambda bodies behind one selector: a NavHostKt.p transition, a
 * WorkSpecDao_Impl call on an SQLite connection, an inclusive popUpTo option, a DestinationGroup
 * type check and an accessibility label.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavBackStackEntry
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpecDao_Impl
import nl.talririx.fmcore.data.enums.DestinationGroup

// Runs one of several lambda bodies, chosen by [a].
class w(@JvmField val a: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> NavHostKt.p(arg as AnimatedContentTransitionScope<NavBackStackEntry>)
            // Returns the result of WorkSpecDao_Impl.a unchanged to the caller.
            1 -> WorkSpecDao_Impl.a(arg as SQLiteConnection)
            2 -> {
                val builder = arg as PopUpToBuilder
                // inclusive makes popUpTo remove the target destination itself as well, not only
                // the entries above it.
                builder.inclusive = true
                Unit
            }
            3 -> {
                // Only verifies the type: a wrong argument throws ClassCastException; otherwise
                // the branch returns Unit.
                arg as DestinationGroup
                Unit
            }
            else -> {
                // Reached by selector 4 and by any value not matched above.
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "system volume toggle buttons"
                Unit
            }
        }
    }
}
