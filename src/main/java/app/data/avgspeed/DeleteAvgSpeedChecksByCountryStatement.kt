/*
 * Deletes every avgSpeedChecks row of one country when invoked with a connection. The statement is
 * stepped once and is closed afterwards even if that step throws.
 */
package app.data.avgspeed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class DeleteAvgSpeedChecksByCountryStatement(country: Int) : (SQLiteConnection) -> Unit {
    val country = country
    override fun invoke(p1: SQLiteConnection) {
        val _stmt: SQLiteStatement = p1.prepare("DELETE FROM avgSpeedChecks WHERE country = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, country.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
