/*
 * Empties the trafficJams table with one unfiltered DELETE, closing the statement in finally even
 * if the step throws.
 */
package app.db.trafficjam

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteAllTrafficJams : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM trafficJams"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
