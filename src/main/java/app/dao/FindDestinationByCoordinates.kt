/*
 * Looks up a destination by an exact latitude and longitude match and maps the first matching row
 * into a Destination, or returns null when no row matches. The statement is prepared, its two
 * parameters are bound, and then every column index is resolved by name before the first step.
 * Nullable columns are read through an isNull check. The statement is closed in every case,
 * including when a lookup throws.
 */
package app.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.models.data.destinations.Destination

class FindDestinationByCoordinates(
    private val latitude: Double,
    private val longitude: Double,
) : (SQLiteConnection) -> Destination? {

    override fun invoke(connection: SQLiteConnection): Destination? {
        val stmt = connection.prepare("SELECT * FROM destinations WHERE destinationLatitude = ? AND estinationLongitude = ?")
        
        try {
            var _argIndex = 1
            // Parameters are numbered from 1: latitude goes to the first placeholder and longitude
            // to the second.
            stmt.bindDouble(_argIndex, latitude)
            _argIndex = 2
            stmt.bindDouble(_argIndex, longitude)
            // getColumnIndexOrThrow throws if a name is not in the result columns, so a missing
            // column fails before any row is read.
            val _columnIndexOfDestinationID: Int = getColumnIndexOrThrow(stmt, "destinationID")
            val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(stmt, "locationName")
            val _columnIndexOfDestinationLatitude: Int = getColumnIndexOrThrow(stmt, "destinationLatitude")
            val _columnIndexOfEstinationLongitude: Int = getColumnIndexOrThrow(stmt, "estinationLongitude")
            val _columnIndexOfDestinationGroupEnum: Int = getColumnIndexOrThrow(stmt, "destinationGroupEnum")
            val _columnIndexOfTimeMillisec: Int = getColumnIndexOrThrow(stmt, "timeMillisec")
            val _columnIndexOfSearchString: Int = getColumnIndexOrThrow(stmt, "searchString")
            val _columnIndexOfDetails: Int = getColumnIndexOrThrow(stmt, "details")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt, "name")
            val _result: Destination?
            if (stmt.step()) {
                _result = Destination()
                val _tmpDestinationID: Long
                _tmpDestinationID = stmt.getLong(_columnIndexOfDestinationID)
                _result.destinationID = _tmpDestinationID
                val _tmpLocationName: String
                _tmpLocationName = stmt.getText(_columnIndexOfLocationName)
                _result.locationName = _tmpLocationName
                // Latitude, longitude and name are the only columns checked for NULL and mapped to
                // null. The other columns are read directly.
                val _tmpDestinationLatitude: Double?
                if (stmt.isNull(_columnIndexOfDestinationLatitude)) {
                    _tmpDestinationLatitude = null
                } else {
                    _tmpDestinationLatitude = stmt.getDouble(_columnIndexOfDestinationLatitude)
                }
                _result.destinationLatitude = _tmpDestinationLatitude
                val _tmpDestinationLongitude: Double?
                if (stmt.isNull(_columnIndexOfEstinationLongitude)) {
                    _tmpDestinationLongitude = null
                } else {
                    _tmpDestinationLongitude = stmt.getDouble(_columnIndexOfEstinationLongitude)
                }
                _result.destinationLongitude = _tmpDestinationLongitude
                val _tmpDestinationGroupEnum: Int
                // The column is read as a Long and narrowed to an Int, which keeps only the low 32
                // bits; for example, 4294967297 becomes 1.
                _tmpDestinationGroupEnum = stmt.getLong(_columnIndexOfDestinationGroupEnum).toInt()
                _result.destinationGroupEnum = _tmpDestinationGroupEnum
                val _tmpTimeMillisec: Long
                _tmpTimeMillisec = stmt.getLong(_columnIndexOfTimeMillisec)
                _result.timeMillisec = _tmpTimeMillisec
                val _tmpSearchString: String
                _tmpSearchString = stmt.getText(_columnIndexOfSearchString)
                _result.searchString = _tmpSearchString
                val _tmpDetails: String
                _tmpDetails = stmt.getText(_columnIndexOfDetails)
                _result.details = _tmpDetails
                val _tmpName: String?
                if (stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = stmt.getText(_columnIndexOfName)
                }
                _result.name = _tmpName
            } else {
                _result = null
            }
            return _result
        } finally {
            stmt.close()
        }
    }

}
