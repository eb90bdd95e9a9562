/*
 * Adds one reportGeoHash row linking a report id to a geohash and a country, with reportType fixed
 * at 3 in the SQL text.
 */
package app.db.trafficjam

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class InsertReportGeoHash(
    private val reportId: String,
    private val geoHash: String,
    private val country: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // OR IGNORE makes SQLite skip a row that a table constraint rejects, so the call does not
        // fail on it.
        val _sql: String =
            "INSERT OR IGNORE INTO reportGeoHash (reportId, reportType, geoHash, country) VALUES(?, 3, ?, ?)"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, reportId)
            _argIndex = 2
            _stmt.bindText(_argIndex, geoHash)
            _argIndex = 3
            _stmt.bindLong(_argIndex, country.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
