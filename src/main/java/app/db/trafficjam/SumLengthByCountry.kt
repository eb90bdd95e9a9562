/*
 * Adds up lengthInMeters over one country's trafficJams rows and returns the total as a Float.
 */
package app.db.trafficjam

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class SumLengthByCountry(
    private val country: Int,
) : (SQLiteConnection) -> Float {
    override fun invoke(connection: SQLiteConnection): Float {
        val _sql: String = "SELECT SUM(lengthInMeters) FROM trafficJams WHERE country = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, country.toLong())
            val _result: Float
            // SUM without GROUP BY yields one row, so 0f is used only if step reports none; the
            // double sum is narrowed to Float.
            if (_stmt.step()) {
                val _tmp: Float
                _tmp = _stmt.getDouble(0).toFloat()
                _result = _tmp
            } else {
                _result = 0f
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
