/*
 * Has no target. Kinds 0 and 2 return the result of a DAO call on the connection:
 * WorkSpecDao_Impl.B and ZoneDao_Impl.runQuery. Kinds 1, 3 and the fallback set fixed semantics
 * content descriptions and return Unit.
 */
package androidx.work.impl.model

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import nl.talririx.parking.data.database.location.zone.ZoneDao_Impl

class SemanticsDescriptionAction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return WorkSpecDao_Impl.B(p1 as SQLiteConnection)
            1 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "navigation_instruction"
                return Unit
            }
            // This branch reads from a zone DAO rather than a WorkSpec DAO, so the type of the
            // returned value differs from kind 0.
            2 -> return ZoneDao_Impl.runQuery(p1 as SQLiteConnection)
            3 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "acme dialog primary button text"
                return Unit
            }
            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "delay sound slider"
                return Unit
            }
        }
    }
}
