/*
 * Counts the trafficJams rows whose country equals the constructor value, preparing one statement,
 * stepping it once and closing it.
 */
package app.db.trafficjam

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class CountTrafficJamsByCountry(
    private val country: Int,
) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        val _sql: String = "SELECT COUNT(*) FROM trafficJams WHERE country = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, country.toLong())
            val _result: Int
            // COUNT(*) without GROUP BY yields one row, so the 0 fallback applies only if step
            // reports none; the long count is narrowed to Int.
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
