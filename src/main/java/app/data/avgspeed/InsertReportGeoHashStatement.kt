/*
 * Adds one reportGeoHash link row that ties an average speed check id to a geo hash and country
 * under the fixed report type 5. With INSERT OR IGNORE, a row that breaks a table constraint is
 * skipped without raising an error, so inserting the same link twice leaves a single row.
 */
package app.data.avgspeed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class InsertReportGeoHashStatement(avgSpeedCheckId: String, geoHash: String, country: Int) : (SQLiteConnection) -> Unit {
    val avgSpeedCheckId = avgSpeedCheckId
    val geoHash = geoHash
    val country = country
    override fun invoke(p1: SQLiteConnection) {
        val _stmt: SQLiteStatement = p1.prepare("INSERT OR IGNORE INTO reportGeoHash (reportId, reportType, geoHash, country) VALUES(?, 5, ?, ?)")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, avgSpeedCheckId)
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
