/*
 * Counts the avgSpeedChecks rows of one country as a function over a connection. invoke prepares
 * the statement, binds the country at position 1 and reads the single COUNT column as an Int. It
 * closes the statement even if a step fails.
 */
package app.data.avgspeed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class CountAvgSpeedChecksByCountryQuery(country: Int) : (SQLiteConnection) -> Int {
    val country = country
    override fun invoke(p1: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = p1.prepare("SELECT COUNT(*) FROM avgSpeedChecks WHERE country = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, country.toLong())
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else  {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
