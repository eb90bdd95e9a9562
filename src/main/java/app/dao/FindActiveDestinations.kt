/*
 * Runs the getActiveDestinations query directly on a SQLiteConnection and maps the rows into
 * Destination objects by hand. Column positions are found once by name, then each row is copied
 * field by field into a new list.
 */
package app.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.models.data.destinations.Destination

/** Every destination outside groups 1, 2 and 4 (home, work, unknown), newest first. */
internal class FindActiveDestinations : Function1<SQLiteConnection, List<Destination>> {
    override fun invoke(connection: SQLiteConnection): List<Destination> {
        val sql = "SELECT * FROM destinations WHERE destinationGroupEnum != 4 AND destinationGroupEnum != 1 AND destinationGroupEnum != 2 ORDER BY timeMillisec DESC"
        // use closes the statement even when a read throws.
        return connection.prepare(sql).use { stmt ->
            val id = getColumnIndexOrThrow(stmt, "destinationID")
            // Each lookup throws if the result lacks that column, so a missing column fails before
            // any row is read.
            val locationName = getColumnIndexOrThrow(stmt, "locationName")
            val latitude = getColumnIndexOrThrow(stmt, "destinationLatitude")
            val longitude = getColumnIndexOrThrow(stmt, "estinationLongitude")
            val group = getColumnIndexOrThrow(stmt, "destinationGroupEnum")
            val time = getColumnIndexOrThrow(stmt, "timeMillisec")
            val searchString = getColumnIndexOrThrow(stmt, "searchString")
            val details = getColumnIndexOrThrow(stmt, "details")
            val name = getColumnIndexOrThrow(stmt, "name")
            val result = mutableListOf<Destination>()
            // step() returns false after the last row, so an empty result gives an empty list.
            while (stmt.step()) {
                result.add(Destination().apply {
                    destinationID = stmt.getLong(id)
                    this.locationName = stmt.getText(locationName)
                    // Latitude, longitude and name keep SQL NULL as null; the group is read
                    // without that check because the WHERE clause drops NULL groups.
                    destinationLatitude = if (stmt.isNull(latitude)) null else stmt.getDouble(latitude)
                    destinationLongitude = if (stmt.isNull(longitude)) null else stmt.getDouble(longitude)
                    destinationGroupEnum = stmt.getLong(group).toInt()
                    timeMillisec = stmt.getLong(time)
                    this.searchString = stmt.getText(searchString)
                    this.details = stmt.getText(details)
                    this.name = if (stmt.isNull(name)) null else stmt.getText(name)
                })
            }
            result
        }
    }
}
