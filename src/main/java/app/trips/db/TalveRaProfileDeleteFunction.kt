/*
 * The input's type depends on kind: 0 expects a SQLiteConnection, any other value a Compose
 * SemanticsPropertyReceiver, and a mismatched input fails its cast with ClassCastException.
 */
package app.trips.db

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Kind 0 deletes the trip logging profiles and returns the number of changed rows; any other kind sets the content description of the north-up switch.
@Suppress("CAST_NEVER_SUCCEEDS", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST", "ktlint:standard:no-unused-variable")
class TalveRaProfileDeleteFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val `$connection` = input as SQLiteConnection
                val _sql: String = "DELETE FROM TruckVehicleProfile WHERE isTalveRaProfile = 1"
                val _stmt: SQLiteStatement = `$connection`.prepare(_sql)
                try {
                    // One step runs the delete; getTotalChangedRows then reads the connection's
                    // change count, so it must run before anything else writes on that connection.
                    _stmt.step()
                    return getTotalChangedRows(`$connection`)
                } finally {
                    // Closing in finally releases the statement even when step throws.
                    _stmt.close()
                }
            }
            else -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = "Switch north always up"
                // Unit fills the Any? result for the semantics case.
                return Unit
            }
        }
    }
}
