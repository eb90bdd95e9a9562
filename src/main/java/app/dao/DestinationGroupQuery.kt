/*
 * Maps every destinations row of one group, newest timeMillisec first, to a list of Destination
 * objects. It is a function of a SQLiteConnection, so DestinationDaoImpl can pass it as the block
 * to performBlocking or performSuspending. The prepared statement is closed by use when the list
 * is returned or when an exception escapes.
 */
package app.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.models.data.destinations.Destination

@Suppress("ktlint:standard:property-naming", "removal")
internal class DestinationGroupQuery(private val groupEnum: Int) : Function1<SQLiteConnection, List<Destination>> {
    override fun invoke(_connection: SQLiteConnection): List<Destination> {
        val _sql: String = "SELECT * FROM destinations WHERE destinationGroupEnum = ? ORDER BY timeMillisec DESC"
        return _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // The Int group is widened to Long for binding to the single placeholder.
            _stmt.bindLong(_argIndex, groupEnum.toLong())
            // Indices are looked up once per query, not per row, and a missing column throws
            // before any row is read.
            val _columnIndexOfDestinationID: Int = getColumnIndexOrThrow(_stmt, "destinationID")
            val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "locationName")
            val _columnIndexOfDestinationLatitude: Int = getColumnIndexOrThrow(_stmt, "destinationLatitude")
            val _columnIndexOfDestinationLongitude: Int = getColumnIndexOrThrow(_stmt, "estinationLongitude")
            val _columnIndexOfDestinationGroupEnum: Int = getColumnIndexOrThrow(_stmt, "destinationGroupEnum")
            val _columnIndexOfTimeMillisec: Int = getColumnIndexOrThrow(_stmt, "timeMillisec")
            val _columnIndexOfSearchString: Int = getColumnIndexOrThrow(_stmt, "searchString")
            val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _result: MutableList<Destination> = mutableListOf<Destination>()
            // Loops until step() returns false; a group with no rows gives an empty list, not
            // null.
            while (_stmt.step()) {
                val _item: Destination
                val _tmpDestinationID: Long
                _tmpDestinationID = _stmt.getLong(_columnIndexOfDestinationID)
                val _tmpLocationName: String
                _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
                val _tmpDestinationLatitude: Double?
                if (_stmt.isNull(_columnIndexOfDestinationLatitude)) {
                    _tmpDestinationLatitude = null
                } else {
                    _tmpDestinationLatitude = _stmt.getDouble(_columnIndexOfDestinationLatitude)
                }
                val _tmpDestinationLongitude: Double?
                if (_stmt.isNull(_columnIndexOfDestinationLongitude)) {
                    _tmpDestinationLongitude = null
                } else {
                    _tmpDestinationLongitude = _stmt.getDouble(_columnIndexOfDestinationLongitude)
                }
                val _tmpDestinationGroupEnum: Int
                // Narrowed with toInt(), keeping only the low 32 bits if the stored value were out
                // of Int range.
                _tmpDestinationGroupEnum = _stmt.getLong(_columnIndexOfDestinationGroupEnum).toInt()
                val _tmpTimeMillisec: Long
                _tmpTimeMillisec = _stmt.getLong(_columnIndexOfTimeMillisec)
                val _tmpSearchString: String
                _tmpSearchString = _stmt.getText(_columnIndexOfSearchString)
                val _tmpDetails: String
                _tmpDetails = _stmt.getText(_columnIndexOfDetails)
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                // A new Destination is made for each row, so the elements of the list are separate
                // objects.
                _item =
                    Destination().apply {
                        destinationID = _tmpDestinationID
                        locationName = _tmpLocationName
                        destinationLatitude = _tmpDestinationLatitude
                        destinationLongitude = _tmpDestinationLongitude
                        destinationGroupEnum = _tmpDestinationGroupEnum
                        timeMillisec = _tmpTimeMillisec
                        searchString = _tmpSearchString
                        details = _tmpDetails
                        name = _tmpName
                    }
                _result.add(_item)
            }
            _result
        }
    }
}
