package app.data.avgspeed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.alerts.MapMarkerLayer

/**
 * Mode 0 expects a SQLiteConnection as p1. Any other mode expects a MapMarkerLayer.HashEntry.
 * Passing the other type throws ClassCastException.
 */
public class DeleteReportGeoHashByCountryStatement(int: Int, i: Int) : (Any?) -> Any? {
    val value = int
    val mode = i
    override fun invoke(p1: Any?): Any {
        when (mode) {
            // Mode 0 deletes the average speed check geo hashes of the country held in value
            0 -> {
                var _stmt: SQLiteStatement
                _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM reportGeoHash WHERE reportType = 5 AND country = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, value.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Any other mode tells whether the given entry matches value
            else -> {
                val entry = p1 as MapMarkerLayer.HashEntry
                // Compares the entry's id with the Int given as value.
                return entry.id == value
            }
        }
    }
}
