/*
 * Has no target. Kind 0 returns WorkSpecDao_Impl.z for a connection. Kind 1 configures a pop-up-to
 * builder. The other kinds set a fixed accessibility description on a semantics receiver, either a
 * dialog primary button or a system volume slider.
 */
package androidx.work.impl.model

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection

class PopUpAndSemanticsAction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return WorkSpecDao_Impl.z(p1 as SQLiteConnection)
            1 -> {
                val builder = p1 as PopUpToBuilder
                // Setting inclusive pops the pop-up-to destination itself off the back stack, not
                // just the entries above it.
                builder.inclusive = true
                return Unit
            }
            2 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "acme dialog primary button text"
                return Unit
            }
            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "system volume slider"
                return Unit
            }
        }
    }
}
