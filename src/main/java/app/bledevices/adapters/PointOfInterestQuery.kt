/*
 * Query function that reads the 50 newest points of interest, highest id first, from an SQLite
 * connection and maps each row to a PointOfInterest.
 */
package app.bledevices.adapters

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.database.LatLngConverters
import app.poi.PointOfInterestDaoImpl
import nl.talririx.models.data.talnelio.PointOfInterest

private class PointOfInterestQuery(
    private val dao: PointOfInterestDaoImpl
) : (SQLiteConnection) -> List<PointOfInterest> {
    override fun invoke(connection: SQLiteConnection): List<PointOfInterest> {
        val query = "SELECT * FROM pointOfInterest ORDER BY id desc LIMIT 50"
        val pointOfInterests = mutableListOf<PointOfInterest>()
        val statement = connection.prepare(query)
        try {
            // Column indexes are looked up once before stepping, and a missing column throws
            // before any row is read.
            val id = getColumnIndexOrThrow(statement, "id")
            val location = getColumnIndexOrThrow(statement, "location")
            val radius = getColumnIndexOrThrow(statement, "radius")
            while (statement.step()) {
                // The location text is converted to a LatLng, and a null conversion throws, which
                // aborts the whole read.
                pointOfInterests.add(PointOfInterest(
                    id = statement.getLong(id).toInt(),
                    location = LatLngConverters.toLatLng(statement.getText(location))
                        ?: error("Expected NON-NULL 'com.google.android.gms.maps.model.LatLng', but it was NULL."),
                    radius = statement.getDouble(radius)
                ))
            }
        } finally {
            // Closing in finally releases the statement even when a row fails.
            statement.close()
        }
        return pointOfInterests
    }

}
