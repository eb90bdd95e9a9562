/*
 * Deletes the trafficJams rows of one country: the Int country is widened to a long, bound to the
 * single placeholder, and the statement is stepped once and then closed.
 */
package app.db.trafficjam

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteTrafficJamsByCountry(
    private val country: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM trafficJams WHERE country = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, country.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
