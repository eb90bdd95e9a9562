/*
 * Runs a prefix search over the calviNo table and turns each matching row into a PoliceHotspotDto.
 * An instance carries the prefix, and PoliceHotspotDao_Impl hands it to Room's suspending runner,
 * which calls invoke with a connection. invoke prepares the statement, binds the prefix and
 * resolves every column position by name once. It then steps through the rows, reading each column
 * into a temporary and building one DTO per row. The statement is closed on every exit path,
 * including when a column lookup or read throws.
 */
package app.police.hotspots

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The prefix is bound exactly as given. An empty string matches every row with a non-null
 * deepGeoHash, and any % or _ inside it acts as a LIKE wildcard.
 */
class DeepGeoHashQueryFunction(
    @JvmField val geoHashesWithNeighbors: String,
) : Function1<SQLiteConnection, List<PoliceHotspotDto>> {

    override operator fun invoke(_connection: SQLiteConnection): List<PoliceHotspotDto> {
        // Concatenating '%' makes this a prefix match. Binding u33d matches deepGeoHash u33dc8 and
        // u33d, but not u33c. SQLite's LIKE ignores ASCII case by default.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM calviNo WHERE deepGeoHash LIKE ? || '%'")
        try {
            _stmt.bindText(1, this.geoHashesWithNeighbors)
            // Positions are looked up by name rather than assumed from the SELECT * order. A
            // missing column throws here, before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLatitude: Int =
                getColumnIndexOrThrow(_stmt, "latitude")
            val _columnIndexOfLongitude: Int =
                getColumnIndexOrThrow(_stmt, "longitude")
            val _columnIndexOfBearing1: Int =
                getColumnIndexOrThrow(_stmt, "bearing1")
            val _columnIndexOfBearing2: Int =
                getColumnIndexOrThrow(_stmt, "bearing2")
            val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
            val _columnIndexOfDirectionText: Int =
                getColumnIndexOrThrow(_stmt, "directionText")
            val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
            val _columnIndexOfCountry: Int =
                getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfGeoHash: Int =
                getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfDeepGeoHash: Int =
                getColumnIndexOrThrow(_stmt, "deepGeoHash")
            val _columnIndexOfHmp: Int = getColumnIndexOrThrow(_stmt, "hmp")
            val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
            val _result: MutableList<PoliceHotspotDto> = mutableListOf<PoliceHotspotDto>()
            while (_stmt.step()) {
                val _item: PoliceHotspotDto
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpLatitude: Double
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                val _tmpLongitude: Double
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                // isNull is tested first because a NULL column read with getDouble gives 0.0,
                // which would turn a missing bearing into a real bearing of zero.
                val _tmpBearing1: Double?
                if (_stmt.isNull(_columnIndexOfBearing1)) {
                    _tmpBearing1 = null
                } else {
                    _tmpBearing1 = _stmt.getDouble(_columnIndexOfBearing1)
                }
                val _tmpBearing2: Double?
                if (_stmt.isNull(_columnIndexOfBearing2)) {
                    _tmpBearing2 = null
                } else {
                    _tmpBearing2 = _stmt.getDouble(_columnIndexOfBearing2)
                }
                val _tmpCity: String?
                if (_stmt.isNull(_columnIndexOfCity)) {
                    _tmpCity = null
                } else {
                    _tmpCity = _stmt.getText(_columnIndexOfCity)
                }
                val _tmpDirectionText: String?
                if (_stmt.isNull(_columnIndexOfDirectionText)) {
                    _tmpDirectionText = null
                } else {
                    _tmpDirectionText = _stmt.getText(_columnIndexOfDirectionText)
                }
                val _tmpRoad: String?
                if (_stmt.isNull(_columnIndexOfRoad)) {
                    _tmpRoad = null
                } else {
                    _tmpRoad = _stmt.getText(_columnIndexOfRoad)
                }
                val _tmpCountry: Int
                // country and count are stored as integers and narrowed with toInt, which keeps
                // only the low 32 bits of the stored value.
                _tmpCountry = _stmt.getLong(_columnIndexOfCountry).toInt()
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpDeepGeoHash: String
                _tmpDeepGeoHash = _stmt.getText(_columnIndexOfDeepGeoHash)
                val _tmpHmp: Double?
                if (_stmt.isNull(_columnIndexOfHmp)) {
                    _tmpHmp = null
                } else {
                    _tmpHmp = _stmt.getDouble(_columnIndexOfHmp)
                }
                val _tmpCount: Int
                _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                _item = PoliceHotspotDto(_tmpId, _tmpLatitude, _tmpLongitude, _tmpBearing1,
                        _tmpBearing2, _tmpCity, _tmpDirectionText, _tmpRoad, _tmpCountry,
                        _tmpGeoHash, _tmpDeepGeoHash, _tmpHmp, _tmpCount)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
