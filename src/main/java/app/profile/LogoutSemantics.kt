/*
 * Kind 0 labels the given semantics receiver as the logout button and yields Unit; any other kind
 * casts its argument to an SQLite connection and returns the result of
 * LocationDao_Impl.runOnConnection.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import nl.talririx.parking.data.database.location.location.LocationDao_Impl

class LogoutSemantics(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val semantics = p1 as SemanticsPropertyReceiver
            semantics.contentDescription = "Logout button"
        }

        else -> LocationDao_Impl.runOnConnection(p1 as SQLiteConnection)
    }

}
