/*
 * Removes the reportGeoHash rows that have reportType 3 and one country, leaving rows of other
 * report types and countries untouched; the country is bound as a long.
 */
package app.db.trafficjam

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteReportGeoHashByCountry(
    private val country: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM reportGeoHash WHERE reportType = 3 AND country = ?"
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
